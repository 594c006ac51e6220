/*
 * Shows one chat member's analysis across four swipeable tabs, and lets the user export it to an
 * .xlsx file or share a text summary. onCreate binds the layout and wires the tabs to the pager.
 * loadData then reads the NICK_NAME extra, picks that member's ChatLog out of the application-wide
 * AnalysisResult, and rebuilds its word and hour counts before any export or share can run. The
 * static nickName and the date formats set in loadData are later read by the background export
 * task and by getPeriod, so both depend on loadData having run first. The export runs in an
 * AsyncTask that builds a three-sheet workbook off the main thread and then offers the file
 * through a share chooser.
 */
package com.mitalix.chattinganalysis.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.ChatPagerAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.AnalysisTabsBaseBinding;
import com.mitalix.chattinganalysis.binding.ToolbarBaseBinding;
import com.mitalix.chattinganalysis.dialog.NoticeDialog;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.model.ChatMessage;
import com.mitalix.chattinganalysis.model.LocaleConfig;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.AppLogger;
import com.mitalix.chattinganalysis.util.ChatIndex;
import com.mitalix.chattinganalysis.util.MapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class AnalysisViewPerUserActivity extends BaseAdActivity {
    public AnalysisTabsBaseBinding binding;
    private ToolbarBaseBinding toolbarBinding;
    /**
     * Static, so ExportExcelTask and any other instance of this activity read the value set by the
     * most recent loadData call.
     */
    public static String nickName;
    private ChatLog userData;
    private LocaleConfig localeConfig;
    private ChatPagerAdapter pagerAdapter;
    /**
     * Parses the stored period bounds in yyyyMMdd form, while dateFormat renders them again with
     * dashes. Both stay null until loadData assigns them, so getPeriod must not run earlier.
     */
    private SimpleDateFormat compactDateFormat;
    private SimpleDateFormat dateFormat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analysis_per_user_view);
        toolbarBinding = DataBindingUtil.bind(binding.toolbar.getRoot());
        initViews();
        // Runs after the pager adapter is attached. It fills userData and the date formats that
        // the menu actions read later.
        loadData();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_analysis_per_user_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_save:
                // Exports the application-wide result, and the task looks the member up again by
                // the static nickName.
                new ExportExcelTask(this,MyApplication.getAnalysisResult()).execute();
                break;
            case R.id.action_share:
                shareAnalysis();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews(){
        setTabClickListeners();
        setupViewPager();
    }
    /**
     * Maps the four tab layouts to pager pages 0-3. The page-change listener below then updates
     * the highlight, so clicks and swipes share one styling path.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.lo_tab1:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.lo_tab2:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.lo_tab3:
                    binding.viewPager.setCurrentItem(2);
                    break;
                case R.id.lo_tab4:
                    binding.viewPager.setCurrentItem(3);
                    break;
            }
        }
    };
    private void setTabClickListeners() {
        binding.loTab1.setOnClickListener(tabClickListener);
        binding.loTab2.setOnClickListener(tabClickListener);
        binding.loTab3.setOnClickListener(tabClickListener);
        binding.loTab4.setOnClickListener(tabClickListener);
    }

    private void setupViewPager(){
        pagerAdapter = new ChatPagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of 3 keeps every page alive once created, so swiping back never
        // rebuilds a tab.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageMargin(20);
        binding.viewPager.setPageMarginDrawable(R.color.background4);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears all four tabs first so only one stays highlighted, and a position outside
                // 0-3 leaves none selected.
                setTabUnselected(binding.tabText1, binding.tabIndicator1);
                setTabUnselected(binding.tabText2, binding.tabIndicator2);
                setTabUnselected(binding.tabText3, binding.tabIndicator3);
                setTabUnselected(binding.tabText4, binding.tabIndicator4);
                switch (position){
                    case 0:
                        setTabSelected(binding.tabText1, binding.tabIndicator1);
                        break;
                    case 1:
                        setTabSelected(binding.tabText2, binding.tabIndicator2);
                        break;
                    case 2:
                        setTabSelected(binding.tabText3, binding.tabIndicator3);
                        break;
                    case 3:
                        setTabSelected(binding.tabText4, binding.tabIndicator4);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setCurrentItem(0);
    }

    private void loadData() {
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so the launching screen must
        // supply NICK_NAME.
        nickName = extras.getString("NICK_NAME");
        setupToolbar(toolbarBinding, nickName);
        // processChats below rewrites the word and hour counts on whatever ChatLog this lookup
        // returns.
        userData = ChatIndex.findGroup(MyApplication.getAnalysisResult(), nickName);
        localeConfig = new LocaleConfig(MyApplication.getAnalysisResult().getLocaleType());
        processChats();
        // Created after processChats, but before any menu action can call getPeriod.
        compactDateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The premium flag is the one BillingActivity sets after a successful purchase, and it
        // hides the whole ad area instead of loading banners.
        if(appPreferences.isPremium()) binding.adLayout.setVisibility(View.GONE);
        else addFacebookBanner(binding.facebookBannerLayout, binding.admobBanner);
    }

    /**
     * Rebuilds the word and hour tallies from scratch, and clearing first keeps a repeated load
     * from adding onto earlier counts. Each message feeds addKeywords and one hour bucket, and
     * msg.getTime() must be at least 10 characters or substring throws. After the loop the word
     * map is replaced by MapUtil.sortByValueDesc's result, whose key order the export numbering
     * and the share list follow.
     */
    private void processChats() {
        userData.getWordCounts().clear();
        userData.getHourCounts().clear();
        for(int i=0; i<userData.getMessages().size(); i++){
            ChatMessage msg = userData.getMessages().get(i);
            addKeywords(msg.getContent());
            // characters 8-9 hold the hour
            userData.countHour(AndroidUtil.parseIntOrZero(msg.getTime().substring(8, 10)));
        }
        userData.setWordCounts(MapUtil.sortByValueDesc(userData.getWordCounts()));
    }

    /**
     * When ChatIndex.findMatchingPrefix returns a non-empty keyword for the locale, the whole
     * message counts once under that keyword and is not split. Otherwise it splits on single
     * spaces with limit -1: "hi  there " gives ["hi", "", "there", ""], the empty tokens from
     * doubled or trailing spaces are skipped, and hi and there count once each.
     */
    private void addKeywords(String sentence) {
        String keyword = ChatIndex.findMatchingPrefix(localeConfig, sentence);
        if(keyword.length() > 0) userData.countWord(keyword);
        else {
            String[] words = sentence.split(" ",-1);
            for(int i=0; i<words.length; i++) {
                if(words[i].equals("")) continue;
                userData.countWord(words[i]);
            }
        }
    }

    /**
     * Writes the member's stats to an .xlsx file under external storage on a worker thread. It
     * returns 1 on success and null on any exception. The UI-thread callbacks show a blocking
     * progress dialog before the work, then a result dialog and a share chooser after it.
     */
    class ExportExcelTask extends AsyncTask<Integer, Void, Integer> {
        private File exportDir, storageDir;
        private Activity activity;
        private String fileName;
        private ProgressDialog progressDialog;
        private AnalysisResult analysis;
        private ChatLog userData;
        public ExportExcelTask(Activity activity, AnalysisResult analysis) {
            this.activity = activity;
            this.analysis = analysis;
            // Looks the member up by the static nickName, while the file name below takes its nick
            // from the activity's own userData.
            this.userData = ChatIndex.findGroup(analysis, nickName);
            this.storageDir = Environment.getExternalStorageDirectory();
            this.exportDir = new File(storageDir.getAbsolutePath()+"/chattinganalysis");
            // The name pattern is room_nick_export_savedDate, with _from_ and _to_ parts appended
            // only for non-empty bounds. For room R, nick N, saved date S and only a from bound F,
            // it becomes R_N_export_S_from_F.xlsx.
            this.fileName = analysis.getRoomName()+"_"+AnalysisViewPerUserActivity.this.userData.getNick()+"_export_"+analysis.getSavedDate();
            if(analysis.getFromDate().length() > 0) this.fileName += "_from_" + analysis.getFromDate();
            if(analysis.getToDate().length() > 0) this.fileName += "_to_" + analysis.getToDate();
            this.fileName += ".xlsx";
        }

        @Override
        public void onPreExecute(){
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle(fileName);
            progressDialog.setMessage(getString(R.string.excel_backup_message));
            // Not cancelable, so only showExportResult can close it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        protected Integer doInBackground(Integer... args) {
            return exportToExcel(args);
        }
        protected Integer exportToExcel(Integer... args){
            // If the folder still does not exist after this, opening the FileOutputStream below
            // throws and the task returns null.
            if(!exportDir.isDirectory()) exportDir.mkdirs();
            try {
                File excelFile = new File(exportDir, fileName);

                // SXSSFWorkbook streams older rows out of memory, which keeps memory use bounded
                // for long keyword lists.
                SXSSFWorkbook wb = new SXSSFWorkbook();
                Sheet sheet = wb.createSheet("basicinfo");

                Row headerRow = sheet.createRow(0);
                headerRow.createCell(0).setCellValue("room name");
                headerRow.createCell(1).setCellValue("nick name");
                headerRow.createCell(2).setCellValue("period");
                headerRow.createCell(3).setCellValue("chatting count");
                // Column 4 is left empty in both the header and the data row. The keyword count is
                // the number of distinct words, not total occurrences.
                headerRow.createCell(5).setCellValue("keyword count");

                Row row = sheet.createRow(1);
                row.createCell(0).setCellValue(analysis.getRoomName());
                row.createCell(1).setCellValue(userData.getNick());
                row.createCell(2).setCellValue(getPeriod());
                // Counts are written as text cells, not numeric ones.
                row.createCell(3).setCellValue(String.valueOf(userData.getMessages().size()));
                row.createCell(5).setCellValue(String.valueOf(userData.getWordCounts().size()));
                AppLogger.info("기본정보 추출완료");

                Map<String, Integer> wordCounts = userData.getWordCounts();
                // Keys are copied in the map's iteration order, so the "no" column follows the
                // order that processChats left behind.
                List<String> keywords = new ArrayList<>(wordCounts.keySet());
                sheet = wb.createSheet("keyword");

                headerRow = sheet.createRow(0);
                headerRow.createCell(0).setCellValue("no");
                headerRow.createCell(1).setCellValue("keyword");
                headerRow.createCell(2).setCellValue("count");

                for(int i=0; i<userData.getWordCounts().size(); i++){
                    row = sheet.createRow(i+1);
                    row.createCell(0).setCellValue(String.valueOf(i+1));
                    row.createCell(1).setCellValue(keywords.get(i));
                    row.createCell(2).setCellValue(String.valueOf(wordCounts.get(keywords.get(i))));
                }
                AppLogger.info("keyword 추출완료");

                Map<Integer, Integer> hourCounts = userData.getHourCounts();
                List<Integer> hours = new ArrayList<>(hourCounts.keySet());
                sheet = wb.createSheet("time");
                headerRow = sheet.createRow(0);
                headerRow.createCell(0).setCellValue("time");
                headerRow.createCell(1).setCellValue("count");

                // First fills rows 1-24 with hours 0-23 and a count of 0, so hours with no
                // messages still appear.
                for(int i=0; i<24; i++){
                    row = sheet.createRow(i+1);
                    row.createCell(0).setCellValue(i+"");
                    row.createCell(1).setCellValue("0");
                }

                // Then creates the row at hour+1 again for each hour that has a count. For
                // example, hour 13 with 5 messages writes row 14 as 13 / 5.
                for(int i=0; i<hours.size(); i++){
                    int hour = hours.get(i);
                    row = sheet.createRow(hour+1);
                    row.createCell(0).setCellValue(String.valueOf(hour));
                    row.createCell(1).setCellValue(String.valueOf(hourCounts.get(hour)));
                }
                AppLogger.info("time 추출완료");

                FileOutputStream os = null;

                try {
                    os = new FileOutputStream(excelFile);
                    wb.write(os);
                } catch (Exception e) {
                    // Rethrown so that the outer catch returns null after the finally block has
                    // closed the workbook and the stream.
                    throw e;
                } finally {
                    try {
                        wb.close();
                        if (os != null) {
                            os.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // doInBackground runs off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplication(), "Data Exported in a Excel Sheet",Toast.LENGTH_SHORT).show();
                    }
                });
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // null tells showExportResult that the workbook was not written
            return null;
        }
        /**
         * Runs on the UI thread with the worker's return value.
         */
        protected void onPostExecute(Integer result) {
            showExportResult(result);
        }
        protected void showExportResult(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Rebuilt from the same exportDir and fileName the worker wrote to, so the message and
            // the shared file match.
            String filePath = exportDir+"/"+fileName;
            if (result == null) {
                showToast("fail:"+filePath);
                return;
            }
            new NoticeDialog(AnalysisViewPerUserActivity.this).setMessage("success!\n\n"+filePath)
                    .setShowCancel(false)
                    .show();
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("application/excel");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    File fileWithinMyDir = new File(filePath);
                    String packageName = getPackageName();
                    Uri fileUri = FileProvider.getUriForFile(AnalysisViewPerUserActivity.this.getApplicationContext(),
                            packageName +".provider", fileWithinMyDir);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser(intent, getString(R.string.share)));
                } catch (Exception e) {
                    showToast("fail:"+e.toString());
                }
            } else {
                try {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
                    startActivity(Intent.createChooser(intent, getString(R.string.share)));
                } catch(Exception e) {
                    showToast("fail: "+ e.toString());
                }
            }
        }
    }

    /**
     * Builds a plain-text summary (room, nickname, period, then up to ten keywords with counts in
     * map order) and sends it with the KakaoLink default text template. keywords.get throws once i
     * reaches the keyword count, and the catch keeps the lines built so far, so a member with 3
     * keywords sends a three-line list. The callback reports the outcome with a toast.
     */
    private void shareAnalysis(){
        AnalysisResult analysis = MyApplication.getAnalysisResult();
        List<String> keywords = new ArrayList<>(userData.getWordCounts().keySet());
        String msg = getString(R.string.room_name)+": "+analysis.getRoomName()+"\n";
        msg += getString(R.string.nick_name)+": "+nickName+"\n";
        msg += getPeriod();
        msg += "\n\n";
        try {
            msg += "\n<Keyword>\n";
            for (int i = 0; i < 10; i++) {
                String key = keywords.get(i);
                msg += (i + 1) + "." + key + " " + userData.getWordCounts().get(key) + "회" + "\n";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        TextTemplate params = TextTemplate.newBuilder(msg, com.kakao.message.template.LinkObject.newBuilder().build())
                .build();
        com.kakao.kakaolink.v2.KakaoLinkService.getInstance().sendDefault(this, params, new com.kakao.network.callback.ResponseCallback<com.kakao.kakaolink.v2.KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                showToast("fail:"+ errorResult);
            }

            @Override
            public void onSuccess(com.kakao.kakaolink.v2.KakaoLinkResponse result) {
                showToast(getString(R.string.kakao_share_msg));
            }
        });
    }

    /**
     * Converts each stored yyyyMMdd bound to yyyy-MM-dd and joins the two with "~". An empty or
     * unparsable bound falls back to the localized "all" text, so a result with no bounds shows
     * that text on both sides. Both the UI thread and the export worker call this, and both read
     * the same two format fields.
     */
    public String getPeriod(){
        String start = "";
        try {
            start = dateFormat.format(compactDateFormat.parse(MyApplication.getAnalysisResult().getFromDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            start = getString(R.string.all);
        }
        String end = "";
        try {
            end = dateFormat.format(compactDateFormat.parse(MyApplication.getAnalysisResult().getToDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            end = getString(R.string.all);
        }
        return start+"~"+end;
    }
}

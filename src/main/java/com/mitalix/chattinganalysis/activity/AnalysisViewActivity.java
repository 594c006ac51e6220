/*
 * Shows the analysis result held by MyApplication on a four-page ViewPager, and lets the user
 * share a short text summary through KakaoLink or export the full statistics as an .xlsx workbook.
 * onCreate binds the layout and toolbar, then initData wires the tab clicks and the pager, and
 * initDateFormats creates the two date formats that getPeriodText needs before it shows or hides
 * the ads. Tab clicks move the pager, and page changes restyle the tab row. The share action and
 * ExportTask both read MyApplication.getAnalysisResult() and the same period text. The task builds
 * the workbook off the UI thread and then offers the saved file to other apps.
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
import com.mitalix.chattinganalysis.adapter.ReportPagerAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.AnalysisTabsBaseBinding;
import com.mitalix.chattinganalysis.binding.ToolbarBaseBinding;
import com.mitalix.chattinganalysis.dialog.NoticeDialog;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.util.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class AnalysisViewActivity extends BaseAdActivity {

    /**
     * Root layout binding. The tab views, the pager and the ad containers used throughout the
     * activity are all read from it.
     */
    public AnalysisTabsBaseBinding binding;

    private ReportPagerAdapter pagerAdapter;
    /**
     * Bound in onCreate to the already-inflated toolbar include, then handed to setupToolbar.
     */
    private ToolbarBaseBinding toolbarBinding;

    /**
     * Parses stored dates such as 20190305, which displayDateFormat then renders as 2019-03-05.
     * Both stay null until initDateFormats runs, so getPeriodText works only after onCreate has
     * finished.
     */
    private SimpleDateFormat inputDateFormat;
    private SimpleDateFormat displayDateFormat;

    /**
     * Maps each of the four tab layouts to pager index 0 to 3, and any other id is ignored.
     * Highlighting is left to onPageSelected, so a click only changes the page.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar binding below must come after setContentView, because it binds a view that
        // this call inflates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analysis_view);

        toolbarBinding = DataBindingUtil.bind(binding.toolbar.getRoot());

        // initData runs first, so the toolbar title and the pager exist before initDateFormats
        // touches the ad views.
        initData();
        initDateFormats();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_analysis_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen, but the call still falls through to super below.
                finish();
                break;

            case R.id.action_share:
                // 카카오톡 공유하기
                shareAnalysis();
                break;

            case R.id.action_save:
                // Each tap starts a new task with the current global result. Its progress dialog
                // cannot be cancelled, so the user waits until the export ends.
                new ExportTask(this, MyApplication.getAnalysisResult()).execute();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        // The toolbar title comes from the global result, which must already be set when this
        // screen opens.
        setupToolbar(toolbarBinding, MyApplication.getAnalysisResult().getRoomName());

        bindTabClicks();
        setupViewPager();
    }

    private void bindTabClicks() {
        binding.loTab1.setOnClickListener(tabClickListener);
        binding.loTab2.setOnClickListener(tabClickListener);
        binding.loTab3.setOnClickListener(tabClickListener);
        binding.loTab4.setOnClickListener(tabClickListener);
    }

    private void setupViewPager() {
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of three keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageMargin(20);
        binding.viewPager.setPageMarginDrawable(R.color.background4);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All four tabs are reset first so that only the selected one ends up highlighted.
                // A position outside 0 to 3 leaves every tab unselected.
                setTabUnselected(binding.tabText1, binding.tabIndicator1);
                setTabUnselected(binding.tabText2, binding.tabIndicator2);
                setTabUnselected(binding.tabText3, binding.tabIndicator3);
                setTabUnselected(binding.tabText4, binding.tabIndicator4);

                switch (position) {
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
                        break;

                }

            }
        });

        binding.viewPager.setCurrentItem(0);
    }

    private void initDateFormats() {
        inputDateFormat = new SimpleDateFormat("yyyyMMdd");
        displayDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 광고 옵션 노출 flag
        if (appPreferences.isPremium()) {
            binding.adLayout.setVisibility(View.GONE);     // 광고 제거
        } else {                                    // 광고를 출력할 수 있으면
            addFacebookBanner(binding.facebookBannerLayout, binding.admobBanner);
            loadFacebookInterstitial();
        }

    }

    private void shareAnalysis() {

        final AnalysisResult analysis = MyApplication.getAnalysisResult();

        // Ranks follow the maps' key iteration order. No sorting is done here, so the top five are
        // the first five keys that getWordCounts and getKeywordCounts return.
        List<String> chatterList = new ArrayList<>(analysis.getWordCounts().keySet());
        List<String> keywordList = new ArrayList<>(analysis.getKeywordCounts().keySet());

        String shareMessageBody;

        shareMessageBody = analysis.getRoomName() + "\n";
        shareMessageBody += getPeriodText() + "\n\n";

        try {
            shareMessageBody += "<Chatter>\n";

            // With fewer than five chatters, get throws IndexOutOfBoundsException. The catch ends
            // this section early but keeps the lines already appended, so three chatters give
            // entries 1 to 3, each like "1.<name> 42회". The keyword section still runs afterwards.
            for (int i = 0; i < 5; i++) {
                String key = chatterList.get(i);

                shareMessageBody += (i + 1) + "." + key + " " + String.valueOf(analysis.getWordCounts().get(key)) + "회\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            shareMessageBody += "\n<Keyword>\n";

            // Same five-entry rule as above. An exception here only cuts the keyword list short,
            // and the message is still sent.
            for (int i = 0; i < 5; i++) {
                String key = keywordList.get(i);

                shareMessageBody += (i + 1) + "." + key + " " + String.valueOf(analysis.getKeywordCounts().get(key)) + "회\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The link object is built with no fields, so the template carries only the text body.
        TextTemplate params = TextTemplate.newBuilder(shareMessageBody, com.kakao.message.template.LinkObject.newBuilder().build()).build();
        // Both callbacks only show a toast: the error result on failure, and a fixed string on
        // success.
        com.kakao.kakaolink.v2.KakaoLinkService.getInstance().sendDefault(this, params, new com.kakao.network.callback.ResponseCallback<com.kakao.kakaolink.v2.KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                showToast("fail:" + errorResult);
            }

            @Override
            public void onSuccess(com.kakao.kakaolink.v2.KakaoLinkResponse result) {
                showToast(getString(R.string.kakao_share_msg));
            }
        });

    }

    /**
     * 기간정보 텍스트
     */
    public String getPeriodText() {

        String startDate;
        String endDate;
        // For fromDate "20190301" and toDate "20190310" the result is "2019-03-01~2019-03-10". A
        // side that fails to parse becomes R.string.all instead, for example "<all>~2019-03-10".
        try {
            startDate = displayDateFormat.format(inputDateFormat.parse(MyApplication.getAnalysisResult().getFromDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            startDate = getString(R.string.all);
        }

        try {
            endDate = displayDateFormat.format(inputDateFormat.parse(MyApplication.getAnalysisResult().getToDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            endDate = getString(R.string.all);
        }

        return startDate + "~" + endDate;
    }

    /**
     * 채팅/채터/키워드/시간 통계 내보내기
     */
    class ExportTask extends AsyncTask<Integer, Void, Integer> {

        /**
         * The activity reference is used to build the progress dialog. The other fields fix the
         * output location in the constructor, so writing in doInBackground and sharing in
         * showExportResult use the same path.
         */
        private Activity activity;
        private AnalysisResult stats;
        private ProgressDialog progressDialog;

        private File storageDir;
        private File exportDir;

        private String fileName;

        public ExportTask(Activity activity, AnalysisResult stats) {
            this.activity = activity;
            this.stats = stats;

            // The export folder is "chattinganalysis" directly under the external storage root.
            storageDir = Environment.getExternalStorageDirectory();
            exportDir = new File(storageDir.getAbsolutePath() + "/chattinganalysis");

            // For savedDate S, fromDate "20190301" and an empty toDate, the name is
            // "<room>_export_S_from_20190301.xlsx". A date part is added only when its string is
            // non-empty.
            fileName = stats.getRoomName() + "_export_" + stats.getSavedDate();
            if(stats.getFromDate().length() > 0)
                fileName += ("_from_" + stats.getFromDate());
            if(stats.getToDate().length() > 0)
                fileName += ("_to_" + stats.getToDate());
            fileName += ".xlsx";
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground. showExportResult dismisses the dialog
            // on both success and failure.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle(fileName);
            progressDialog.setMessage(getString(R.string.excel_backup_message));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Integer... args) {

            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream below throws and the task returns null.
            if (!exportDir.isDirectory()) {
                exportDir.mkdirs();
            }

            // 파일 추출
            try {

                File file = new File(exportDir, fileName);

                // A streaming workbook. Sheets are created in the order basicinfo, chatter,
                // keyword, time, and that is the tab order in the file.
                SXSSFWorkbook workbook = new SXSSFWorkbook();

                // 기본 정보
                Sheet basicinfo = workbook.createSheet("basicinfo");
                // Row 0 holds the headers and row 1 the values. Every value, counts included, is
                // stored as a text cell.
                Row basicinfoRow = basicinfo.createRow(0);
                Cell basicinfoCell;
                basicinfoCell = basicinfoRow.createCell(0);
                basicinfoCell.setCellValue("room name");
                basicinfoCell = basicinfoRow.createCell(1);
                basicinfoCell.setCellValue("period");
                basicinfoCell = basicinfoRow.createCell(2);
                basicinfoCell.setCellValue("chatting count");
                basicinfoCell = basicinfoRow.createCell(3);
                basicinfoCell.setCellValue("chatter count");
                basicinfoCell = basicinfoRow.createCell(4);
                basicinfoCell.setCellValue("keyword count");

                basicinfoRow = basicinfo.createRow(1);
                basicinfoCell = basicinfoRow.createCell(0);
                basicinfoCell.setCellValue(stats.getRoomName());
                basicinfoCell = basicinfoRow.createCell(1);
                basicinfoCell.setCellValue(getPeriodText());
                basicinfoCell = basicinfoRow.createCell(2);
                // The three counts are collection sizes: messages in the result, distinct
                // chatters, and distinct keywords.
                basicinfoCell.setCellValue(String.valueOf(stats.getMessages().size()));
                basicinfoCell = basicinfoRow.createCell(3);
                basicinfoCell.setCellValue(String.valueOf(stats.getWordCounts().size()));
                basicinfoCell = basicinfoRow.createCell(4);
                basicinfoCell.setCellValue(String.valueOf(stats.getKeywordCounts().size()));

                AppLogger.info("기본정보 추출완료");

                // <<<<<<<<<<<<<<<<<<<<<< 채터 시트
                {
                    Map<String, Integer> data = stats.getWordCounts();
                    // The key snapshot fixes the row order. Row i+1 gets rank i+1 and that key's
                    // count, in the map's iteration order.
                    List<String> keys = new ArrayList<>(data.keySet());

                    Sheet sheet;
                    sheet = workbook.createSheet("chatter");

                    Row descriptionRow;
                    Cell descriptionCell;
                    descriptionRow = sheet.createRow(0);
                    descriptionCell = descriptionRow.createCell(0);
                    descriptionCell.setCellValue("no");
                    descriptionCell = descriptionRow.createCell(1);
                    descriptionCell.setCellValue("chatter");
                    descriptionCell = descriptionRow.createCell(2);
                    descriptionCell.setCellValue("count");

                    // Bounded by the map size, which equals keys.size(), so keys.get(i) stays in
                    // range.
                    for (int i = 0; i < stats.getWordCounts().size(); i++) {
                        Row row = sheet.createRow(i + 1);
                        Cell cell = row.createCell(0);
                        cell.setCellValue(String.valueOf(i + 1));
                        cell = row.createCell(1);
                        cell.setCellValue(keys.get(i));
                        cell = row.createCell(2);
                        cell.setCellValue(String.valueOf(data.get(keys.get(i))));
                    }
                }
                AppLogger.info("chatter 추출완료");

                // <<<<<<<<<<<<<<<<<<<<<< 키워드 시트
                {
                    Map<String, Integer> data = stats.getKeywordCounts();
                    List<String> keys = new ArrayList<>(data.keySet());

                    Sheet sheet;
                    sheet = workbook.createSheet("keyword");

                    Row descriptionRow;
                    Cell descriptionCell;
                    descriptionRow = sheet.createRow(0);
                    descriptionCell = descriptionRow.createCell(0);
                    descriptionCell.setCellValue("no");
                    descriptionCell = descriptionRow.createCell(1);
                    descriptionCell.setCellValue("keyword");
                    descriptionCell = descriptionRow.createCell(2);
                    descriptionCell.setCellValue("count");

                    for (int i = 0; i < stats.getKeywordCounts().size(); i++) {
                        Row row = sheet.createRow(i + 1);
                        Cell cell = row.createCell(0);
                        cell.setCellValue(String.valueOf(i + 1));
                        cell = row.createCell(1);
                        cell.setCellValue(keys.get(i));
                        cell = row.createCell(2);
                        cell.setCellValue(String.valueOf(data.get(keys.get(i))));
                    }
                }
                AppLogger.info("keyword 추출완료");


                // 시간별 통계 시트
                {
                    Map<Integer, Integer> data = stats.getHourCounts();
                    List<Integer> keys = new ArrayList<>(data.keySet());

                    Sheet sheet;
                    sheet = workbook.createSheet("time");

                    Row descriptionRow;
                    Cell descriptionCell;

                    descriptionRow = sheet.createRow(0);
                    descriptionCell = descriptionRow.createCell(0);
                    descriptionCell.setCellValue("time");

                    descriptionCell = descriptionRow.createCell(1);
                    descriptionCell.setCellValue("count");

                    // Pre-fills rows 1 to 24 for hours 0 to 23 with a count of "0", so hours with
                    // no messages still appear in the sheet.
                    for (int i = 0; i < 24; i++) {
                        Row row = sheet.createRow(i + 1);

                        // 시간
                        Cell cell = row.createCell(0);
                        cell.setCellValue("" + i);

                        // 시간별 통계값
                        cell = row.createCell(1);
                        // 일단 0으로 채워주기
                        cell.setCellValue("0");

                    }

                    // keys 반복하면서 count 입력해주기
                    for (int i = 0; i < keys.size(); i++) {
                        Integer time = keys.get(i);
                        // Hour h goes to row h+1, so hour 13 targets row 14, the same index as its
                        // placeholder above.
                        Row row = sheet.createRow(time + 1);
                        // 시간
                        Cell cell = row.createCell(0);
                        cell.setCellValue(String.valueOf(time));

                        // 시간별 통계값
                        cell = row.createCell(1);
                        cell.setCellValue(String.valueOf(data.get(time)));
                    }
                }
                AppLogger.info("time 추출완료");

                // 워크북을 파일로 저장
                FileOutputStream os = null;
                // A write failure skips the success toast below and ends the task with null.
                try {
                    // The file is written only here, after all four sheets have been filled in
                    // memory.
                    os = new FileOutputStream(file);
                    workbook.write(os);
                } catch (Exception e) {
                    // The rethrow reaches the outer catch, which leads to the null return.
                    throw e;
                } finally {
                    // Closes the workbook and then the stream, on failure as well. Errors while
                    // closing are only printed, so a close failure alone does not fail the export.
                    try {
                        workbook.close();
                        if (os != null)
                            os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 백그라운드 스레드에서는 토스트를 띄울 수 없으므로 UI 스레드에서 실행
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplication(), "Data Exported in a Excel Sheet", Toast.LENGTH_SHORT).show();
                    }
                });
                // Any non-null value means success, because showExportResult checks only for null.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // null means the workbook was not written; showExportResult then reports the failure.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread, so the dialogs and activities started from here are allowed.
            showExportResult(result);
        }

        /**
         * Called only from onPostExecute, with the value that doInBackground returned.
         */
        protected void showExportResult(Integer result) {
            super.onPostExecute(result);

            // The success dialog and share chooser are shown only when the workbook was written.
            progressDialog.dismiss();

            // Rebuilt from the same exportDir and fileName that doInBackground wrote to.
            final String exportFilePath = exportDir + "/" + fileName;
            if (result == null) {
                showToast("fail:" + exportFilePath);
                return;
            }

            //공유하기 다이얼로그 띄우기
            NoticeDialog noticeDialog = new NoticeDialog(AnalysisViewActivity.this);
            // The success dialog and the share chooser open together. The chooser comes on top,
            // and the dialog stays once it closes.
            noticeDialog.setMessage("success!" + "\n\n" + exportFilePath).setShowCancel(false).show();


            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Sets the MIME type that receiving apps use to decide whether they can handle the
            // file.
            sendIntent.setType("application/excel");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 누가 버전 대응
                try {
                    File file = new File(exportFilePath);
                    String packageName = getPackageName();
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), packageName + ".provider", file);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));

                } catch (Exception err) {
                    showToast("fail:" + err.toString());
                }
            } else { // 누가 버전 이하 구버전 안드로이드
                try {
                    // Older versions accept a plain file URI to the exported file.
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + exportFilePath));
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
                } catch (Exception err) {
                    showToast("fail: " + err.toString());
                }
            }
        }
    }
}

/*
 * Lists chat export entries found in four folders under external storage and in one folder of
 * plain text files, sorted by ChattingListAdapter.ChattingComparator. Tapping an entry runs the
 * analysis in AnalysisProgressDialog and, when the stored result has keywords, opens
 * AnalysisViewActivity; a long press asks for confirmation and then deletes that entry's path. The
 * list is rescanned in onStart after a storage permission check, and onResume clears the shared
 * analysis result in MyApplication. Each folder scan builds TimedEntry objects that hold the path,
 * values from AndroidUtil's size helpers, the file's first line and a digits-only slice of the
 * name.
 */
package com.mitalix.chattinganalysis.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.adapter.BaseListAdapter;
import com.mitalix.chattinganalysis.adapter.ChattingListAdapter;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.ChatLaunchBaseBinding;
import com.mitalix.chattinganalysis.dialog.AnalysisProgressDialog;
import com.mitalix.chattinganalysis.dialog.FinishDialog;
import com.mitalix.chattinganalysis.dialog.NoticeDialog;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.AppLogger;
import com.mitalix.chattinganalysis.util.BackPressHelper;
import com.mitalix.chattinganalysis.model.TimedEntry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends BaseAdActivity {

    private ChatLaunchBaseBinding mainBinding;
    private ChattingListAdapter chatFileAdapter;
    /**
     * Holds the most recently created progress dialog; each tap on a row replaces it.
     */
    private AnalysisProgressDialog analysisDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setupListeners();
        initBanner();
    }

    /**
     * Rescans on every start, so deletions or new exports appear when returning to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadChatFiles();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the shared result each time this screen resumes; screens that read
        // MyApplication.getAnalysisResult need a new analysis after coming back here.
        MyApplication.setAnalysisResult(null);
    }

    /**
     * Premium users exit through the double-back helper. Others see FinishDialog, where cancel
     * closes the activity and confirm leaves it open; if showing the dialog throws, the back press
     * has no effect.
     */
    @Override
    public void onBackPressed() {
        if (appPreferences.isPremium()) {
            BackPressHelper.exitOnDoubleBack(this);
            return;
        }

        try {
            new FinishDialog(this).setListener(new FinishDialog.ActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    finish();
                }
            }).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1 with RESULT_OK re-runs the banner setup; all other
        // results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            updateBannerVisibility();
        }
    }

    private void setupListeners() {
        mainBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

        setupChatList();

        mainBinding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HelpActivity.class));
            }
        });
        mainBinding.loLaunchChattingApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the installed app with this package name through AndroidUtil.launchApp.
                AndroidUtil.launchApp(MainActivity.this, "com.kakao.talk");
            }
        });
    }

    private void setupChatList() {
        chatFileAdapter = new ChattingListAdapter(this);
        chatFileAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The entry at the tapped position becomes the dialog's analysis source.
                TimedEntry timedEntry = chatFileAdapter.getItem(position);
                analysisDialog = new AnalysisProgressDialog(MainActivity.this)
                        .setSource(timedEntry)
                        .setListener(new AnalysisProgressDialog.OnAnalysisListener() {

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onComplete() {
                                // After the analysis finishes, an empty keyword map leads to an
                                // error toast instead of the result screen.
                                if (MyApplication.getAnalysisResult().getKeywordCounts().size() == 0) {
                                    showToast(getString(R.string.analysis_keyword_zero_error_msg));
                                } else {
                                    Intent intent = new Intent(MainActivity.this, AnalysisViewActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                analysisDialog.show();
            }
        });
        chatFileAdapter.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

                // Confirming deletes the entry's tag path recursively, shows success or fail and
                // rescans; for entries from the plain text folder the tag is a file path rather
                // than a folder.
                new NoticeDialog(MainActivity.this)
                        .setMessage(getString(R.string.delete_folder_message)).setListener(new NoticeDialog.NoticeListener() {
                    @Override
                    public void onConfirm() {

                        // The entry is looked up by position when confirm is pressed, so it must
                        // still be the one that was long-pressed.
                        TimedEntry timedEntry = chatFileAdapter.getItem(position);
                        boolean deleted = AndroidUtil.deleteRecursively(timedEntry.getTag());
                        if (deleted) showToast("success");
                        else showToast("fail");
                        // Rescanning goes through loadChatFiles, which checks the permission again
                        // and rebuilds the whole list.
                        loadChatFiles();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });

        mainBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mainBinding.recyclerView.setAdapter(chatFileAdapter);
    }

    /**
     * Adds both banners for users who are not premium and hides the ad layout for premium users;
     * onActivityResult calls it again after an OK result.
     */
    private void updateBannerVisibility() {
        if (!appPreferences.isPremium()) {
            addFacebookBanner(mainBinding.loAdFacebookBanner, mainBinding.adView);
        } else {
            mainBinding.adLayout.setVisibility(View.GONE);
        }
    }

    private void initBanner() {
        updateBannerVisibility();
    }

    /**
     * Asks for read and write permission on external storage through TedPermission. On grant, it
     * scans all five sources, sorts the entries and shows them; on denial it finishes the
     * activity.
     */
    private void loadChatFiles() {
        AppLogger.info("채팅목록 불러오기");
        TedPermission permission = new TedPermission(this);
        permission.setPermissionListener(new PermissionListener() {
                    public void onPermissionGranted() {

                        ArrayList<TimedEntry> chatFiles = new ArrayList<TimedEntry>();

                        //카카오톡 내부 저장소를 스캔한다.
                        ArrayList<TimedEntry> mobileChatFiles = loadKakaoTalkChats();
                        //Documents 내부 저장소를 스캔한다.
                        ArrayList<TimedEntry> documentsChatFiles = loadDocumentsChats();
                        //Documents 내부 저장소(카카오톡)
                        ArrayList<TimedEntry> documentsKakaoTalkChatFiles = loadDocumentsKakaoTalkChats();
                        //DualApp 내부 저장소(카카오톡)
                        ArrayList<TimedEntry> dualChatFiles = loadDualAppChats();
                        //카카오톡 PC
                        ArrayList<TimedEntry> pcChatFiles = loadPcChats();

                        // The order of concatenation does not decide what is shown, because the
                        // sort below sets the final order.
                        chatFiles.addAll(mobileChatFiles);
                        chatFiles.addAll(documentsChatFiles);
                        chatFiles.addAll(documentsKakaoTalkChatFiles);
                        chatFiles.addAll(dualChatFiles);
                        chatFiles.addAll(pcChatFiles);

                        // The comparator sets the display order before the adapter receives the
                        // list.
                        Collections.sort(chatFiles, new ChattingListAdapter.ChattingComparator());
                        chatFileAdapter.setItems(chatFiles);

                        // The loEmpty panel shows only when no chat was found in any source.
                        if (chatFiles.size() > 0) {
                            mainBinding.loEmpty.setVisibility(View.GONE);
                        } else {
                            mainBinding.loEmpty.setVisibility(View.VISIBLE);
                        }

                    }

                    // Without storage permission the screen cannot list anything, so it closes.
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        finish();
                    }

                }).setDeniedMessage(getString(R.string.ted_permission_denied_message))
                .setGotoSettingButtonText(getString(R.string.ted_permission_go_to_setting_button_text))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * Turns each subfolder of the chats folder into an entry with index 1. startTime is set from
     * AndroidUtil.folderSize of the folder, endTime from AndroidUtil.fileSize of its
     * KakaoTalkChats.txt, the text from that file's first line, and the date from the digits in
     * characters 16 to 31 of the folder name.
     */
    private ArrayList<TimedEntry> loadKakaoTalkChats() {
        ArrayList<TimedEntry> chatFiles = new ArrayList<>();
        File[] chatDirectories = null;

        try {
            String sdCard = android.os.Environment.getExternalStorageDirectory().toString();
            String chatsPath = "/KakaoTalk/Chats";

            File chatsDir = new File(sdCard + chatsPath);
            chatDirectories = chatsDir.listFiles();

            // If the folder is missing, listFiles returns null and the length access throws into
            // the outer catch, so the method returns an empty list.
            for (int i = 0; i < chatDirectories.length; i++) {
                // The inner try skips only the failing entry, such as a folder without the text
                // file or a name too short for the slice.
                try {
                    TimedEntry timedEntry = new TimedEntry();

                    timedEntry.setIndex(1);
                    timedEntry.setTag(chatDirectories[i].getPath());
                    timedEntry.setStartTime(AndroidUtil.folderSize(timedEntry.getTag()));
                    timedEntry.setEndTime(AndroidUtil.fileSize(timedEntry.getTag() + "/KakaoTalkChats.txt"));

                    String line;
                    BufferedReader reader = null;
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(chatDirectories[i] + "/KakaoTalkChats.txt")));
                    // Only the first line is read; for an empty file readLine returns null and the
                    // entry's text is null.
                    line = reader.readLine();
                    reader.close();

                    timedEntry.setText(line);
                    // substring(16, 32) throws for names shorter than 32 characters, which drops
                    // that folder through the inner catch.
                    timedEntry.setDate(AndroidUtil.digitsOnly(chatDirectories[i].getName().substring(16, 32)));
                    chatFiles.add(timedEntry);
                } catch (Exception e) {
                }
            }
        } catch (Exception ignored) {
        }

        return chatFiles;
    }

    /**
     * Scans a second chats folder under Documents with the same per-folder steps and index 1 as
     * loadKakaoTalkChats.
     */
    private ArrayList<TimedEntry> loadDocumentsChats() {
        ArrayList<TimedEntry> chatFiles = new ArrayList<>();
        File[] chatDirectories = null;

        try {
            String sdCard = android.os.Environment.getExternalStorageDirectory().toString();
            String chatsPath = "/Documents/Chats";

            File chatsDir = new File(sdCard + chatsPath);
            chatDirectories = chatsDir.listFiles();

            for (int i = 0; i < chatDirectories.length; i++) {
                try {
                    TimedEntry timedEntry = new TimedEntry();

                    timedEntry.setIndex(1);
                    timedEntry.setTag(chatDirectories[i].getPath());
                    timedEntry.setStartTime(AndroidUtil.folderSize(timedEntry.getTag()));
                    timedEntry.setEndTime(AndroidUtil.fileSize(timedEntry.getTag() + "/KakaoTalkChats.txt"));

                    String line;
                    BufferedReader reader = null;
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(chatDirectories[i] + "/KakaoTalkChats.txt")));
                    line = reader.readLine();
                    reader.close();

                    timedEntry.setText(line);
                    timedEntry.setDate(AndroidUtil.digitsOnly(chatDirectories[i].getName().substring(16, 32)));
                    chatFiles.add(timedEntry);

                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return chatFiles;
    }

    /**
     * Scans a third chats folder nested under Documents, again with the same steps and index 1.
     */
    private ArrayList<TimedEntry> loadDocumentsKakaoTalkChats() {
        ArrayList<TimedEntry> chatFiles = new ArrayList<>();
        File[] chatDirectories = null;

        try {
            String sdCard = android.os.Environment.getExternalStorageDirectory().toString();
            String chatsPath = "/Documents/KakaoTalk/Chats";

            File chatsDir = new File(sdCard + chatsPath);
            chatDirectories = chatsDir.listFiles();

            for (int i = 0; i < chatDirectories.length; i++) {
                try {
                    TimedEntry timedEntry = new TimedEntry();

                    timedEntry.setIndex(1);
                    timedEntry.setTag(chatDirectories[i].getPath());
                    timedEntry.setStartTime(AndroidUtil.folderSize(timedEntry.getTag()));
                    timedEntry.setEndTime(AndroidUtil.fileSize(timedEntry.getTag() + "/KakaoTalkChats.txt"));

                    String line;
                    BufferedReader reader = null;
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(chatDirectories[i] + "/KakaoTalkChats.txt")));
                    line = reader.readLine();
                    reader.close();

                    timedEntry.setText(line);
                    timedEntry.setDate(AndroidUtil.digitsOnly(chatDirectories[i].getName().substring(16, 32)));
                    chatFiles.add(timedEntry);

                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return chatFiles;
    }

    /**
     * Scans a chats folder under DualApp with the same steps; its entries get index 2, which sets
     * them apart from the other folder scans.
     */
    private ArrayList<TimedEntry> loadDualAppChats() {
        ArrayList<TimedEntry> chatFiles = new ArrayList<TimedEntry>();
        File[] chatDirectories = null;

        try {
            String sdCard = android.os.Environment.getExternalStorageDirectory().toString();
            String chatsPath = "/DualApp/KakaoTalk/Chats";

            File chatsDir = new File(sdCard + chatsPath);
            chatDirectories = chatsDir.listFiles();
            for (int i = 0; i < chatDirectories.length; i++) {
                try {
                    TimedEntry timedEntry = new TimedEntry();
                    timedEntry.setIndex(2);
                    timedEntry.setTag(chatDirectories[i].getPath());
                    timedEntry.setStartTime(AndroidUtil.folderSize(timedEntry.getTag()));
                    timedEntry.setEndTime(AndroidUtil.fileSize(timedEntry.getTag() + "/KakaoTalkChats.txt"));

                    String line;
                    BufferedReader reader = null;
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(chatDirectories[i] + "/KakaoTalkChats.txt")));
                    line = reader.readLine();
                    reader.close();

                    timedEntry.setText(line);
                    timedEntry.setDate(AndroidUtil.digitsOnly(chatDirectories[i].getName().substring(16, 32)));
                    chatFiles.add(timedEntry);
                } catch (Exception e) {
                }
            }
        } catch (Exception ignored) {
        }
        return chatFiles;
    }

    /**
     * Reads plain files directly inside the pc folder instead of subfolders; each file becomes an
     * entry with index 3 and its own path as the tag. Only endTime is set from a size helper, and
     * startTime is left at its default.
     */
    private ArrayList<TimedEntry> loadPcChats() {
        ArrayList<TimedEntry> chatFiles = new ArrayList<TimedEntry>();
        File[] pcFiles = null;

        try {
            String sdCard = android.os.Environment.getExternalStorageDirectory().toString();
            String chatsPath = "/chattinganalysis/pc";

            File chatsDir = new File(sdCard + chatsPath);
            pcFiles = chatsDir.listFiles();

            for (int i = 0; i < pcFiles.length; i++) {
                try {
                    TimedEntry timedEntry = new TimedEntry();
                    timedEntry.setIndex(3);
                    timedEntry.setTag(pcFiles[i].getPath());
                    timedEntry.setEndTime(AndroidUtil.fileSize(pcFiles[i].getPath()));

                    String line;
                    BufferedReader reader = null;
                    // The file itself is opened, since each PC entry is a single text file rather
                    // than a folder holding one.
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(pcFiles[i])));
                    line = reader.readLine();
                    reader.close();

                    timedEntry.setText(line);
                    // The date takes the digits from characters 10 to 22 of the file name; names
                    // shorter than 23 characters throw and that file is skipped.
                    timedEntry.setDate(AndroidUtil.digitsOnly(pcFiles[i].getName().substring(10, 23)));
                    chatFiles.add(timedEntry);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return chatFiles;
    }

}

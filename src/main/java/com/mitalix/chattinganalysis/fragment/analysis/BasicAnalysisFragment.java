/*
 * Summary page for the current analysis result held by MyApplication. It shows room name, period,
 * elapsed time and the counts of participants, messages and keywords, and offers per-user and
 * couple analysis entries. onActivityCreated binds the inflated view, attaches click handlers,
 * then fills the views; the handlers read the result again on each click. The host must be an
 * AnalysisViewActivity, because the period text comes from it.
 */
package com.mitalix.chattinganalysis.fragment.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewActivity;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.FragmentAnalysisViewBasicBinding;
import com.mitalix.chattinganalysis.dialog.CoupleAnalysisDialog;
import com.mitalix.chattinganalysis.dialog.NoticeDialog;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.ChatIndex;
import com.mitalix.chattinganalysis.model.AnalysisResult;
import com.mitalix.chattinganalysis.model.LocaleConfig;

public class BasicAnalysisFragment extends BaseFragment {

    private FragmentAnalysisViewBasicBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_analysis_view_basic, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding is built from the view returned by onCreateView, so it is valid only from
        // this point on.
        binding = FragmentAnalysisViewBasicBinding.bind(getView());
        setupListeners();
        populateViews();
    }

    private void setupListeners() {
        binding.meLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export type 1 opens the per-user screen for the locale's self name, type 2 only
                // shows a notice, and any other value does nothing.
                switch (MyApplication.getAnalysisResult().getExportType()) {
                    case 1:
                        LocaleConfig locale = new LocaleConfig(MyApplication.getAnalysisResult().getLocaleType());
                        // When ChatIndex finds no group for the self name, a toast is shown
                        // instead of starting the activity.
                        if (ChatIndex.findGroup(MyApplication.getAnalysisResult(), locale.getSelfName()) == null) {
                            showToast(getString(R.string.not_exist_my_message));
                        } else {
                            Intent intent = new Intent(getContext(), AnalysisViewPerUserActivity.class);
                            // Passes the self name under the NICK_NAME extra key.
                            intent.putExtra("NICK_NAME", locale.getSelfName());
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        // With cancel hidden and no listener set, the notice offers only confirm,
                        // which just closes it.
                        new NoticeDialog(getContext())
                                .setMessage(getString(R.string.pc_analysis_notice_message))
                                .setShowCancel(false)
                                .show();
                        break;
                }
            }
        });
        binding.coupleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The participant count is the number of word-count entries; with three entries
                // the toast ends with "(3" plus the unit_user string and ")".
                int totalUser = MyApplication.getAnalysisResult().getWordCounts().size();
                if (totalUser != 2) {
                    showToast(getString(R.string.chatting_participant_over_2) + "(" + totalUser + getString(R.string.unit_user) + ")");
                } else {
                    new CoupleAnalysisDialog(getContext()).setConfirmListener(new CoupleAnalysisDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }).show();
                }
            }
        });

    }

    private void populateViews() {
        // Any exception while reading the result or casting the host shows its text in a toast and
        // finishes the activity.
        try {
            AnalysisResult result = MyApplication.getAnalysisResult();
            LocaleConfig locale = new LocaleConfig(result.getLocaleType());

            binding.titleText.setText(result.getRoomName());
            binding.periodText.setText(((AnalysisViewActivity) getActivity()).getPeriodText());
            binding.leadTimeText.setText(result.getElapsedTime());

            int totalUser = result.getWordCounts().size();

            // Counts are formatted by AndroidUtil and followed by fixed unit suffixes written in
            // code, not string resources.
            binding.chatterCountText.setText(AndroidUtil.formatNumber(totalUser) + "명");
            binding.analysisCountText.setText(AndroidUtil.formatNumber(result.getMessages().size()) + "건");
            binding.keywordCountText.setText(AndroidUtil.formatNumber(result.getKeywordCounts().size()) + "개");

            // The me entry turns gray when the self name has no word-count entry, but the click
            // handler checks with ChatIndex.findGroup instead.
            if (result.getWordCounts().get(locale.getSelfName()) == null) {
                binding.meLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            }
            // The couple entry turns gray unless there are exactly two participants, the same rule
            // its click handler applies.
            if (totalUser != 2) {
                binding.coupleLayout.setBackground(getContext().getDrawable(R.drawable.bg_rounded_corner_app_gray_very_light));
            }
            // The PC result notice is visible only for export type 2.
            if (result.getExportType() != 2) {
                binding.pcResultNoticeText.setVisibility(View.GONE);
            } else {
                binding.pcResultNoticeText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            showToast("fail:" + e.toString());
            getActivity().finish();
        }
    }
}

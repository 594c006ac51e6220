/*
 * Shows one user's summary: it looks up that user's chat group in the shared analysis result by
 * the nickname held in the per-user activity, then fills the name, period, message count and word
 * count fields.
 */
package com.mitalix.chattinganalysis.fragment.analysis2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitalix.chattinganalysis.R;
import com.mitalix.chattinganalysis.activity.AnalysisViewPerUserActivity;
import com.mitalix.chattinganalysis.app.MyApplication;
import com.mitalix.chattinganalysis.binding.PerUserBasicBaseBinding;
import com.mitalix.chattinganalysis.fragment.BaseFragment;
import com.mitalix.chattinganalysis.model.ChatLog;
import com.mitalix.chattinganalysis.util.AndroidUtil;
import com.mitalix.chattinganalysis.util.ChatIndex;

public class PerUserBasicFragment extends BaseFragment {

	private PerUserBasicBaseBinding binding;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_analysis_per_user_view_basic, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		binding = PerUserBasicBaseBinding.bind(getView());

		try {
			// The lookup uses a static field of the host activity, so that field must be set
			// before this fragment is created.
			ChatLog chatLog = ChatIndex.findGroup(MyApplication.getAnalysisResult(), AnalysisViewPerUserActivity.nickName);
			binding.nickNameText.setText(chatLog.getNick());
			// The cast means this fragment only works inside that activity; in any other host the
			// exception is caught below.
			binding.periodText.setText(((AnalysisViewPerUserActivity) getActivity()).getPeriod());
			// Counts are formatted and given a unit suffix; the word count is the number of
			// distinct keys in the user's word map.
			binding.analysisCountText.setText(AndroidUtil.formatNumber(chatLog.getMessages().size()) + "건");
			binding.keywordCountText.setText(AndroidUtil.formatNumber(chatLog.getWordCounts().size()) + "개");


		} catch (Exception e) {
			// Any failure in the lookup or the fields shows the error text and closes the host
			// activity instead of leaving a partly filled screen.
			showToast("fail:" + e.toString());
			getActivity().finish();
		}
	}
}

package com.mitalix.chattinganalysis;

import static org.junit.Assert.*;
import com.mitalix.chattinganalysis.activity.*;
import com.mitalix.chattinganalysis.app.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalysisFlowSmokeTest {
    @Test
    public void korean() {
        TestChats.phoneExport("KakaoTalk/Chats", "KakaoTalk_Chats_2019-01-07_15-04-21", TestChats.KOREAN);
        MainActivity main = TestChats.startMain();
        AnalysisViewActivity view = TestChats.analyse(main, 0);
        System.out.println("messages=" + MyApplication.getComponent().getMessages().size() + " keywords=" + MyApplication.getComponent().getKeywordCounts());
    }
}

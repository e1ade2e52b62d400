/*
 * Represents one of the user's own answers, either text or voice, together with sharing fields and
 * local playback state, and tells a multi-type list adapter which row layout to use through
 * getItemType.
 */
package net.caldetia.pro.data.main.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的回答条目。audioState 和 playTime 只在本地使用（语音播放状态）
 */
public class MyAnswerInfo implements MultiItemEntity {

    private String question_id;
    private String answer_id;
    private String question_content;
    private String question_detail;
    private String answer_type;//1 文字，2 语音
    private String answer_content;//文字回答为 HTML，语音回答为音频地址
    /**
     * Whole seconds as an int, e.g. 75 for a recording of 1:15.
     */
    private int voice_time;//语音时长（秒）
    private String title;
    private String webpageUrl;
    private String xcx_id;
    private String xcx_path;
    private String xcx_type;
    /**
     * Set by the initializer, so each newly constructed item starts at "1"; playTime likewise
     * starts at 0.
     */
    private String audioState = "1";//1 从头播放
    private int playTime;

    public String getQuestion_id() {
        return question_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public String getQuestion_detail() {
        return question_detail;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public String getTitle() {
        return title;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public String getXcx_path() {
        return xcx_path;
    }

    public String getXcx_type() {
        return xcx_type;
    }

    public String getAudioState() {
        return audioState;
    }

    public void setAudioState(String audioState) {
        this.audioState = audioState;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    @Override
    public int getItemType() {
        // Only the exact String "2" selects the voice layout; "1", any other code and a null
        // answer_type all give 1, because "2".equals(null) is false rather than throwing.
        if ("2".equals(answer_type)) {//语音回答
            return 2;
        }
        return 1;
    }
}

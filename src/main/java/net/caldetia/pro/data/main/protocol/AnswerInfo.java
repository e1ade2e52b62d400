/*
 * Describes one question the user was invited to answer, with the invitation count and inviter
 * avatars. Only type and path have setters, so the screen keeps playback state and the converted
 * recording on the item itself; on each newly created item they start as 0 and null.
 */
package net.caldetia.pro.data.main.protocol;

import java.util.List;

/**
 * 邀请我回答的问题。type 和 path 只在本地使用（录音播放状态与转换后的录音文件）
 */
public class AnswerInfo {

    private int question_id;
    private String question_content;//问题标题
    private String question_detail;
    private int count;//邀请人数
    private List<String> avatar_files;//邀请人头像
    private int type;
    private String path;

    public int getQuestion_id() {
        return question_id;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public String getQuestion_detail() {
        return question_detail;
    }

    public int getCount() {
        return count;
    }

    public List<String> getAvatar_files() {
        return avatar_files;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

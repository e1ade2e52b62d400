package net.caldetia.pro.data.main.protocol;

/**
 * 语音回答上传结果（界面不读其中字段）
 */
public class AnswerUploadFile {
}

/*
 * Classifies chat message content by its markers and rewrites emoji tags. getType asks
 * contentType, which tries the img[...] pattern, then video[...], then falls back to text. It maps
 * that kind plus the sender flag to an IMessage.MessageType ordinal. getImgUrl returns the same
 * image match, and replaceEmoji turns face[...] tags into HTML img elements using EmojiUtil.
 */
package cn.galrino.sqm.utils;

import android.text.TextUtils;

import cn.galrino.sqm.model.bean.im.IMMessage;
import cn.jiguang.imui.commons.models.IMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageUtil {
    /**
     * 图片消息体： img[https://img.example/xxx.jpg]
     */
    private static final String IMG_REGEX = "(?<=(img\\[))((http://)|(https://))[\\s\\S]*?(?=\\])";
    /**
     * Greedy, unlike IMG_REGEX, so the match runs to the last ']' in the content, not the first.
     */
    private static final String VIDEO_REGEX = "(?<=(video\\[))((http://)|(https://))[\\s\\S]*(?=\\])";
    private static final String EMOJI_REGEX = "(?<=(face\\[))[\u4e00-\u9fa5]{1,4}(?=\\])";

    public static int getType(IMMessage message, boolean isMine) {
        if(contentType(message.getContent()).equals("IMAGE")){
            return (isMine ? IMessage.MessageType.SEND_IMAGE.ordinal() : IMessage.MessageType.RECEIVE_IMAGE.ordinal());
        } else if(contentType(message.getContent()).equals("VIDEO")){
            return (isMine ? IMessage.MessageType.SEND_VIDEO.ordinal() : IMessage.MessageType.RECEIVE_VIDEO.ordinal());
        } else{
            return (isMine ? IMessage.MessageType.SEND_TEXT.ordinal() : IMessage.MessageType.RECEIVE_TEXT.ordinal());
        }
    }

    private static String contentType(String content){
        if(!TextUtils.isEmpty(tryImg(content))){
            return "IMAGE";
        } else if(!TextUtils.isEmpty(tryVideo(content))){
            return "VIDEO";
        } else{
            return "TEXT";
        }
    }

    private static String tryVideo(String content) {
        Pattern p = Pattern.compile(VIDEO_REGEX);
        Matcher m = p.matcher(content);
        if (m.find()) {
            return m.group();
        }
        return null;
    }

    public static String getImgUrl(String content) {
        return tryImg(content);
    }

    public static String replaceEmoji(String content){
        return tryEmoji(content);
    }

    private static String tryEmoji(String content) {
        Pattern p = Pattern.compile(EMOJI_REGEX);
        Matcher m = p.matcher(content);
        String result = content;
        // Offsets come from the unchanged content while edits go into result. String.replace swaps
        // every copy of a tag, so a repeated tag is done on its first match, and tags without a
        // gif URL stay as written.
        while (m.find()) {
            int start = m.start();
            // With the "face[" lookbehind, start-1 and start-5 step back over "[" and "face[": key
            // is "[name]", faceTag is "face[name]".
            int end = m.end() + 1;
            String key = content.substring(start - 1, end);
            String faceTag = content.substring(start - 5, end);
            String src = EmojiUtil.getGifUrl(key);
            if (TextUtils.isEmpty(src)) {
                continue;
            }
            result = result.replace(faceTag, "<img src='" + src + "'/>");
        }
        return result;
    }

    private static String tryImg(String content) {
        Pattern p = Pattern.compile(IMG_REGEX);
        Matcher m = p.matcher(content);
        if (m.find()) {
            return m.group();
        }
        return null;
    }

    public static void main(String[] args) {
        String test = "img[http://img.example/upload_pic_e7f3163bafe8b5cdbad2a288e2914772_20210724143057484.jpg]";
        String urls = tryImg(test);
        System.out.println(urls);
    }
}

package cn.galrino.sqm.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 表情表：每个表情一个中文名（消息里写作 face[名称]），按序号对应一张 GIF。
 * GIF 地址 = 表情图床 + 序号 + ".gif"，图床由系统属性 sqm.emoji.url 指定。
 */
public class EmojiUtil {

    /**
     * Names hold 1-4 CJK characters only, which is what MessageUtil's face[...] pattern accepts.
     */
    private static final List<String> FACE_LIST = Collections.unmodifiableList(Arrays.asList(
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]",
            "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]",
            "[酷]", "[冷汗]", "[抓狂]", "[吐]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]",
            "[饥饿]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[悠闲]", "[奋斗]", "[咒骂]",
            "[疑问]", "[嘘]", "[晕]", "[衰]", "[骷髅]", "[敲打]", "[再见]", "[擦汗]",
            "[抠鼻]", "[鼓掌]", "[坏笑]", "[左哼哼]", "[右哼哼]", "[哈欠]", "[鄙视]", "[委屈]",
            "[快哭了]", "[阴险]", "[亲亲]", "[可怜]", "[玫瑰]", "[凋谢]", "[爱心]", "[心碎]",
            "[蛋糕]", "[礼物]", "[强]", "[弱]", "[握手]", "[胜利]", "[抱拳]", "[拥抱]"));

    private static String gifHost() {
        return System.getProperty("sqm.emoji.url", "https://img.example/emoji/");
    }

    /**
     * Every emoji key in panel order, each written "[name]".
     */
    public static List<String> getFaceList() {
        return FACE_LIST;
    }

    /**
     * GIF of the emoji at position in getFaceList(), or null outside the list.
     */
    public static String getGifUrl(int position) {
        if (position < 0 || position >= FACE_LIST.size()) {
            return null;
        }
        return gifHost() + position + ".gif";
    }

    /**
     * GIF of the emoji written as "[name]", or null for a name that is not in the list.
     */
    public static String getGifUrl(String key) {
        return getGifUrl(FACE_LIST.indexOf(key));
    }
}

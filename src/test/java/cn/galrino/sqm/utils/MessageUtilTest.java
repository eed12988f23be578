/*
 * Checks how MessageUtil classifies a message by the form of its content and by whether the
 * message is the user's own. It also checks that MessageUtil extracts the url of an img[...]
 * message and turns face[...] markup into GIF img tags, with EmojiUtil supplying the expected
 * urls. The type helper wraps the content in a new IMMessage and returns the type as an ordinal of
 * MessageType.
 */
package cn.galrino.sqm.utils;

import org.junit.Test;

import cn.galrino.sqm.model.bean.im.IMMessage;
import cn.jiguang.imui.commons.models.IMessage.MessageType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The content forms of a chat message: text with face[名字] emoji, img[url], video[url]. */
public class MessageUtilTest {

    private static int type(String content, boolean mine) {
        IMMessage m = new IMMessage();
        m.setContent(content);
        return MessageUtil.getType(m, mine);
    }

    @Test
    public void imageVideoAndTextFormsAndEmojiMarkup() {
        assertEquals(MessageType.SEND_IMAGE.ordinal(), type("img[http://h/files/a.jpg]", true));
        assertEquals(MessageType.RECEIVE_IMAGE.ordinal(), type("img[https://h/a.jpg]", false));
        // An img[...] whose url is neither http nor https is classed as text, not as an image.
        assertEquals(MessageType.RECEIVE_TEXT.ordinal(), type("img[ftp://h/a.jpg]", false));
        assertEquals(MessageType.RECEIVE_VIDEO.ordinal(), type("video[http://h/v.mp4]", false));
        assertEquals(MessageType.SEND_TEXT.ordinal(), type("早 face[微笑]", true));
        assertEquals("http://h/files/a.jpg", MessageUtil.getImgUrl("img[http://h/files/a.jpg]"));
        // Content with no img[...] form gives null rather than an empty url.
        assertNull(MessageUtil.getImgUrl("早"));

        // a known emoji becomes its GIF, an unknown name stays as typed
        assertEquals("早 <img src='" + EmojiUtil.getGifUrl("[微笑]") + "'/> face[不存在]",
                MessageUtil.replaceEmoji("早 face[微笑] face[不存在]"));
        // substring(4) drops the leading "face", so the first entry of the face list is expected
        // to be the bracketed name "[微笑]".
        assertEquals("face[微笑]".substring(4), EmojiUtil.getFaceList().get(0));
    }
}

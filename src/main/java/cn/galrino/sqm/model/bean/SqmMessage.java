/*
 * Display row for one chat message. The type code decides whether content or imgUrl is used, mine
 * picks the side, and avatar is the sender image. type and mine are primitives, so an unset
 * message reads type 0, which is neither text nor image, and mine false.
 */
package cn.galrino.sqm.model.bean;

/**
 * 聊天消息（MessageListAdapter）
 */
public class SqmMessage {
    private int type;//1 文字，2 图片
    private boolean mine;//是否自己发送
    private String content;//文字内容
    private String imgUrl;//图片地址
    private String avatar;//头像

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

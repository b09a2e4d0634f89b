/*
 * One post or reply: ids, author and reply-target fields, official and top flags, a game, topic,
 * text, image and video strings, and counters. Only up, myUp, discuss and myFollow have setters,
 * so these four are the only values callers can change after the object is built.
 */
package com.raldador.youzi.bean;

public class PostBean {
    private long id;
    private long postId;
    private String did;
    /**
     * reply1Id is a boxed Long and can be null, while id, postId and topicId are primitive longs
     * that read 0 when unset.
     */
    private Long reply1Id;
    private String replyDid;
    private String replyHead;
    private String replyNickName;
    private boolean official;
    private String officialTitle;
    private long createDt;
    private boolean top;
    private Game.GameDTO game;
    private long topicId;
    private String topicName;
    private String text;
    /**
     * images and videos are single Strings, not lists, so any splitting into items is left to
     * callers.
     */
    private String images;
    private String videos;
    private int up;
    private boolean myUp;
    private int discuss;
    private boolean myFollow;

    public long getId() {
        return id;
    }

    public long getPostId() {
        return postId;
    }

    public String getDid() {
        return did;
    }

    public Long getReply1Id() {
        return reply1Id;
    }

    public String getReplyDid() {
        return replyDid;
    }

    public String getReplyHead() {
        return replyHead;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public boolean isOfficial() {
        return official;
    }

    public String getOfficialTitle() {
        return officialTitle;
    }

    public long getCreateDt() {
        return createDt;
    }

    public boolean isTop() {
        return top;
    }

    public Game.GameDTO getGame() {
        return game;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getText() {
        return text;
    }

    public String getImages() {
        return images;
    }

    public String getVideos() {
        return videos;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public boolean isMyUp() {
        return myUp;
    }

    /**
     * Setting myUp does not touch up. A caller that changes one must update the other itself to
     * keep the flag and the count in step.
     */
    public void setMyUp(boolean myUp) {
        this.myUp = myUp;
    }

    public int getDiscuss() {
        return discuss;
    }

    public void setDiscuss(int discuss) {
        this.discuss = discuss;
    }

    public boolean isMyFollow() {
        return myFollow;
    }

    public void setMyFollow(boolean myFollow) {
        this.myFollow = myFollow;
    }
}

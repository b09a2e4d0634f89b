/*
 * Read-only holder for one chat room's detail: the common block, a list of robot members and a
 * message list. Each message can carry optional payloads held in nested types, such as a game, a
 * video, a close record, a lucky card, a prize or a quoted reply, and each payload stays null when
 * absent. setAd is the only setter in the file, so a message's ad flag is the one value that can
 * change after the object is built.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;
import java.util.List;

public class ChatDetail {
    private CommonDTO common;
    private List<RobotsBean> robots;
    /**
     * Typed as ArrayList, unlike robots, so callers get ArrayList methods from getMessages without
     * a cast; it is null when not filled.
     */
    private ArrayList<MessagesBean> messages;

    public CommonDTO getCommon() {
        return common;
    }

    public List<RobotsBean> getRobots() {
        return robots;
    }

    public ArrayList<MessagesBean> getMessages() {
        return messages;
    }

    /**
     * One robot member of the room: its did, nickname, head and an int robotType.
     */
    public static class RobotsBean {
        private int robotType;
        private String did;
        private String nickname;
        private String head;

        public int getRobotType() {
            return robotType;
        }

        public String getDid() {
            return did;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }
    }

    /**
     * One chat message with its sender fields, a long id and dt, a text and an images string. The
     * payload objects that follow are each null unless the message carries that kind of content.
     */
    public static class MessagesBean {
        private long id;
        /**
         * Unlike the other fields, this can be changed after the object is built, through setAd.
         */
        private boolean ad;
        private boolean isRobot;
        private String did;
        private int robotType;
        private String text;
        private String images;
        private String head;
        private String nickname;
        private long dt;
        /**
         * Reuses Game.GameDTO, so a game inside a message has the same shape as a game in the game
         * lists.
         */
        private Game.GameDTO gameVo;
        private VideoVoBean videoVo;
        private ChatCloseBean chatClose;
        private ChatLuckyBean chatLucky;
        private ChatPrizeBean chatPrize;
        private ReturnMsgBean returnMsg;

        public long getId() {
            return id;
        }

        public boolean isAd() {
            return ad;
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }

        public boolean isIsRobot() {
            return isRobot;
        }

        public String getDid() {
            return did;
        }

        public int getRobotType() {
            return robotType;
        }

        public String getText() {
            return text;
        }

        public String getImages() {
            return images;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public long getDt() {
            return dt;
        }

        public Game.GameDTO getGameVo() {
            return gameVo;
        }

        public VideoVoBean getVideoVo() {
            return videoVo;
        }

        public ChatCloseBean getChatClose() {
            return chatClose;
        }

        public ChatLuckyBean getChatLucky() {
            return chatLucky;
        }

        public ChatPrizeBean getChatPrize() {
            return chatPrize;
        }

        public ReturnMsgBean getReturnMsg() {
            return returnMsg;
        }

        /**
         * A video payload: a video path paired with a Game.GameDTO, which is null when absent.
         */
        public static class VideoVoBean {
            private Game.GameDTO game;
            private String videoPath;

            public Game.GameDTO getGame() {
                return game;
            }

            public String getVideoPath() {
                return videoPath;
            }
        }

        /**
         * A close record between two users: did, head and nickName for one, and the close-prefixed
         * trio for the other. It also holds an int state, an int type and a type name.
         */
        public static class ChatCloseBean {
            private int closeState;
            private String did;
            private String head;
            private String nickName;
            private String closeDid;
            private String closeHead;
            private String closeNickName;
            private int closeType;
            private String typeName;

            public int getCloseState() {
                return closeState;
            }

            public String getDid() {
                return did;
            }

            public String getHead() {
                return head;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCloseDid() {
                return closeDid;
            }

            public String getCloseHead() {
                return closeHead;
            }

            public String getCloseNickName() {
                return closeNickName;
            }

            public int getCloseType() {
                return closeType;
            }

            public String getTypeName() {
                return typeName;
            }
        }

        /**
         * A lucky card payload. base, color and number are strings here, so any numeric use has to
         * parse them first.
         */
        public static class ChatLuckyBean {
            private String img;
            private String base;
            private String color;
            private String number;
            private String story;

            public String getImg() {
                return img;
            }

            public String getBase() {
                return base;
            }

            public String getColor() {
                return color;
            }

            public String getNumber() {
                return number;
            }

            public String getStory() {
                return story;
            }
        }

        /**
         * A prize payload; unlike ChatLuckyBean, its number is an int, alongside a name and a big
         * image.
         */
        public static class ChatPrizeBean {
            private String name;
            private int number;
            private String bigImage;

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public String getBigImage() {
                return bigImage;
            }
        }

        /**
         * A returned message: its nickname and text, plus images and videos, each held as a single
         * string.
         */
        public static class ReturnMsgBean {
            private String nickname;
            private String text;
            private String images;
            private String videos;

            public String getNickname() {
                return nickname;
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
        }
    }
}

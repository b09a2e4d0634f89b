/*
 * Holds one page of videos for a plate: id, name, refresh time, a last-page flag, an md5 string
 * and a list of Video entries. Each Video carries a style type, an id, an Ad reference and a
 * VideoDTO, which holds a name, image and video paths and a Game.GameDTO.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class PlateVideo {
    /**
     * All scalar fields are boxed, so each getter can return null when the value was never set.
     * Check for null before unboxing.
     */
    private Long id;
    private String name;
    private Long freshTime;
    private Boolean lastPage;
    private String userDiscoverMd5;
    private List<Video> videos;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getFreshTime() {
        return freshTime;
    }

    public Boolean getLastPage() {
        return lastPage;
    }

    public String getUserDiscoverMd5() {
        return userDiscoverMd5;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public static class Video {
        private Integer styleType;
        private Integer videoId;
        private Ad ad;
        private VideoDTO video;

        public Integer getStyleType() {
            return styleType;
        }

        public void setStyleType(Integer styleType) {
            this.styleType = styleType;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public Ad getAd() {
            return ad;
        }

        public VideoDTO getVideo() {
            return video;
        }

        public Video() {
        }

        /**
         * Overload of the Integer setter: an int argument binds here by exact match, while a null
         * or Integer argument binds to the other overload. Both store into the same boxed field.
         */
        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public static class VideoDTO {
            private String name;
            private String imagePath;
            private String videoPath;
            private Game.GameDTO game;

            public String getName() {
                return name;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public Game.GameDTO getGame() {
                return game;
            }
        }
    }
}

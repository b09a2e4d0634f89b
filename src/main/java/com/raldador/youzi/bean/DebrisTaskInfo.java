/*
 * Read-only holder for a collecting task: the common block, a list of prizes, each with its own
 * list of pieces, and a task with a name and two counts.
 */
package com.raldador.youzi.bean;

import java.util.ArrayList;
import java.util.List;

public class DebrisTaskInfo {
    private CommonDTO common;
    /**
     * Initialised to an empty ArrayList, so a fresh instance returns an empty list from getPrizes
     * rather than null.
     */
    private List<PrizesDTO> prizes = new ArrayList<>();
    private TaskDTO task;

    public CommonDTO getCommon() {
        return common;
    }

    public List<PrizesDTO> getPrizes() {
        return prizes;
    }

    public TaskDTO getTask() {
        return task;
    }

    /**
     * A named task with two ints: currentNumber and number, read together as a progress such as 3
     * of 10.
     */
    public static class TaskDTO {
        private String name;
        private int currentNumber;
        private int number;

        public String getName() {
            return name;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public int getNumber() {
            return number;
        }
    }

    public static class PrizesDTO {
        private int id;
        private int type;
        private String name;
        private String bigImage;
        private List<PiecesDTO> pieces;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getBigImage() {
            return bigImage;
        }

        public List<PiecesDTO> getPieces() {
            return pieces;
        }

        /**
         * One piece of a prize, with its id, a count and a position.
         */
        public static class PiecesDTO {
            private int id;
            private int count;
            private int position;

            public int getId() {
                return id;
            }

            public int getCount() {
                return count;
            }

            public int getPosition() {
                return position;
            }
        }
    }
}

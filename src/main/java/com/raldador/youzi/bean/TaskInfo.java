/*
 * Task data held in a five-level Parcelable tree. TaskInfo holds a common part, a long, a flag,
 * and lists of TasksBean and OfferPrizeBean. Each TasksBean holds TaskItem entries, each TaskItem
 * holds TaskVosBean entries, and each TaskVosBean holds two PrizesBean lists. Every type writes
 * its fields to a Parcel in a fixed order and reads them back in the same order through its
 * protected Parcel constructor, which its CREATOR calls. Nested lists pass through writeTypedList
 * and createTypedArrayList with the child's CREATOR. No type here has setters.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The task lists, kept in MMKV "TaskInfo3". activityType and type match TaskUtil.ACTIVITY_TYPE_* and TASK_TYPE_*.
 */
public class TaskInfo implements Parcelable {
    private CommonDTO common;
    private long fl;
    private boolean after7;
    private List<TasksBean> tasks;
    private List<OfferPrizeBean> offerPrizes;

    /**
     * The public no-argument constructor leaves every field at its default: null common, null
     * lists, 0 and false.
     */
    public TaskInfo() {
    }

    public CommonDTO getCommon() {
        return common;
    }

    public long getFl() {
        return fl;
    }

    public boolean isAfter7() {
        return after7;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public List<OfferPrizeBean> getOfferPrizes() {
        return offerPrizes;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: common, fl, after7, tasks,
     * offerPrizes. A Parcel has no field names, so reordering one side without the other would
     * misassign values or throw.
     */
    protected TaskInfo(Parcel in) {
        // readParcelable needs a class loader that can find CommonDTO, so the loader of
        // CommonDTO's own class is passed.
        this.common = in.readParcelable(CommonDTO.class.getClassLoader());
        this.fl = in.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.after7 = in.readByte() != 0;
        // writeTypedList marks a null list with a length of -1, and createTypedArrayList returns
        // null for it, so a null list round-trips as null rather than as an empty list.
        this.tasks = in.createTypedArrayList(TasksBean.CREATOR);
        this.offerPrizes = in.createTypedArrayList(OfferPrizeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a class name before the object, or a null marker, so a null
        // common comes back as null.
        dest.writeParcelable(this.common, flags);
        dest.writeLong(this.fl);
        dest.writeByte(this.after7 ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.tasks);
        dest.writeTypedList(this.offerPrizes);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content this
        // bitmask reports.
        return 0;
    }

    /**
     * Unmarshalling looks up this public static CREATOR field by name, so the field must keep this
     * exact name and type.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    /**
     * One activity group: its activityType, an optional step and total, a login count, and the
     * TaskItem list for that activity.
     */
    public static class TasksBean implements Parcelable {
        private int activityType;
        private Integer step;
        private Integer total;
        private int loginTimes;
        private List<TaskItem> taskVos;

        public TasksBean() {
        }

        public int getActivityType() {
            return activityType;
        }

        public Integer getStep() {
            return step;
        }

        public Integer getTotal() {
            return total;
        }

        public int getLoginTimes() {
            return loginTimes;
        }

        public List<TaskItem> getTaskVos() {
            return taskVos;
        }

        /**
         * Same order as writeToParcel: activityType, step, total, loginTimes, taskVos.
         */
        protected TasksBean(Parcel in) {
            this.activityType = in.readInt();
            // step and total are boxed Integers, so they use writeValue and readValue. These store
            // a type tag with the value and accept null, which writeInt cannot take without
            // unboxing.
            this.step = (Integer) in.readValue(Integer.class.getClassLoader());
            this.total = (Integer) in.readValue(Integer.class.getClassLoader());
            this.loginTimes = in.readInt();
            this.taskVos = in.createTypedArrayList(TaskItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.activityType);
            dest.writeValue(this.step);
            dest.writeValue(this.total);
            dest.writeInt(this.loginTimes);
            dest.writeTypedList(this.taskVos);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TasksBean> CREATOR = new Creator<TasksBean>() {
            @Override
            public TasksBean createFromParcel(Parcel source) {
                return new TasksBean(source);
            }

            @Override
            public TasksBean[] newArray(int size) {
                return new TasksBean[size];
            }
        };
    }

    /**
     * One task group inside an activity: a task type, a name, and its TaskVosBean list.
     */
    public static class TaskItem implements Parcelable {
        private int taskType;
        private String taskName;
        private List<TaskVosBean> taskVos;

        public TaskItem() {
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTaskName() {
            return taskName;
        }

        public List<TaskVosBean> getTaskVos() {
            return taskVos;
        }

        /**
         * Order matches writeToParcel: taskType, taskName, taskVos. readString returns null for a
         * string that was written as null.
         */
        protected TaskItem(Parcel in) {
            this.taskType = in.readInt();
            this.taskName = in.readString();
            this.taskVos = in.createTypedArrayList(TaskVosBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.taskType);
            dest.writeString(this.taskName);
            dest.writeTypedList(this.taskVos);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
            @Override
            public TaskItem createFromParcel(Parcel source) {
                return new TaskItem(source);
            }

            @Override
            public TaskItem[] newArray(int size) {
                return new TaskItem[size];
            }
        };
    }

    /**
     * A single task: an id, a type, a name, a step and a number, three flags, and two PrizesBean
     * lists, prizes and prizesSupp.
     */
    public static class TaskVosBean implements Parcelable {
        private int id;
        private int type;
        private String name;
        private int step;
        private int number;
        private boolean offer;
        private boolean complete;
        private boolean suppIsComplete;
        private List<PrizesBean> prizes;
        private List<PrizesBean> prizesSupp;

        public TaskVosBean() {
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getStep() {
            return step;
        }

        public int getNumber() {
            return number;
        }

        public boolean isOffer() {
            return offer;
        }

        public boolean isComplete() {
            return complete;
        }

        public boolean isSuppIsComplete() {
            return suppIsComplete;
        }

        public List<PrizesBean> getPrizes() {
            return prizes;
        }

        public List<PrizesBean> getPrizesSupp() {
            return prizesSupp;
        }

        /**
         * Ten fields are read in the exact write order, with the three booleans stored as three
         * single bytes between number and prizes. Adding a field means inserting it at the same
         * position on both sides.
         */
        protected TaskVosBean(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.step = in.readInt();
            this.number = in.readInt();
            this.offer = in.readByte() != 0;
            this.complete = in.readByte() != 0;
            this.suppIsComplete = in.readByte() != 0;
            // prizes is read before prizesSupp, matching the write. Both lists use the PrizesBean
            // CREATOR, so swapping them on one side would silently swap the two lists instead of
            // failing.
            this.prizes = in.createTypedArrayList(PrizesBean.CREATOR);
            this.prizesSupp = in.createTypedArrayList(PrizesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeInt(this.step);
            dest.writeInt(this.number);
            dest.writeByte(this.offer ? (byte) 1 : (byte) 0);
            dest.writeByte(this.complete ? (byte) 1 : (byte) 0);
            dest.writeByte(this.suppIsComplete ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.prizes);
            dest.writeTypedList(this.prizesSupp);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TaskVosBean> CREATOR = new Creator<TaskVosBean>() {
            @Override
            public TaskVosBean createFromParcel(Parcel source) {
                return new TaskVosBean(source);
            }

            @Override
            public TaskVosBean[] newArray(int size) {
                return new TaskVosBean[size];
            }
        };
    }

    /**
     * Smallest node of the tree: one int parameter, parceled as a single int.
     */
    public static class PrizesBean implements Parcelable {
        private int parameter;

        public PrizesBean() {
        }

        public int getParameter() {
            return parameter;
        }

        protected PrizesBean(Parcel in) {
            this.parameter = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.parameter);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PrizesBean> CREATOR = new Creator<PrizesBean>() {
            @Override
            public PrizesBean createFromParcel(Parcel source) {
                return new PrizesBean(source);
            }

            @Override
            public PrizesBean[] newArray(int size) {
                return new PrizesBean[size];
            }
        };
    }

    /**
     * Pairs an activity type and a task type with an optional parameter. The parameter is a boxed
     * Integer parceled through writeValue, so a missing value stays null.
     */
    public static class OfferPrizeBean implements Parcelable {
        private int activityType;
        private int taskType;
        private Integer parameter;

        public OfferPrizeBean() {
        }

        public int getActivityType() {
            return activityType;
        }

        public int getTaskType() {
            return taskType;
        }

        public Integer getParameter() {
            return parameter;
        }

        protected OfferPrizeBean(Parcel in) {
            this.activityType = in.readInt();
            this.taskType = in.readInt();
            this.parameter = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.activityType);
            dest.writeInt(this.taskType);
            dest.writeValue(this.parameter);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OfferPrizeBean> CREATOR = new Creator<OfferPrizeBean>() {
            @Override
            public OfferPrizeBean createFromParcel(Parcel source) {
                return new OfferPrizeBean(source);
            }

            @Override
            public OfferPrizeBean[] newArray(int size) {
                return new OfferPrizeBean[size];
            }
        };
    }
}

/*
 * Carries one rental contract record, with tenant, staff contact, rent and term fields, and lets
 * it cross Android component boundaries as a Parcelable. The Parcel constructor and writeToParcel
 * form a pair: writeToParcel writes 30 values in a fixed order and the constructor reads the same
 * 30 back in the same order, so the two must change together. CREATOR is the hook the platform
 * calls to rebuild instances from a Parcel. The two nested classes hold roommate rows and image
 * rows for the lists on the outer bean, but neither list is part of the parcel.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContractBean implements Parcelable {

    private String addressFull;//合同地址
    private int advance;
    private int advanceType;
    private int bizType;
    private int buildingId;//楼盘ID
    /**
     * The money amounts deposit and price are doubles and travel through the parcel with
     * writeDouble and readDouble, so their binary value is kept exactly.
     */
    private double deposit;//押金
    private String depositCon;
    private String employeeName;//经办人姓名
    private String employeePhone;//经办人电话
    private String feeCon;
    private String firstName;//租客姓名
    /**
     * This list and imageList have getters and setters but are skipped by writeToParcel and the
     * Parcel constructor, so a copy rebuilt through CREATOR has both lists null even if the source
     * had them set.
     */
    private List<FlatmateCon> flatmateConList;//室友list
    private int flatmateId;//室友id
    private int gender;//性别
    private int houseId;//户型ID
    private int id;
    private String idNum;//身份证号
    private int idNumType;//公民身份证身份：1公民身份证，3港澳通行证，2台湾身份证，4护照
    private List<ContractImage> imageList;//图片list
    private String mobilePhone;//电话
    private int paymentCycle;//付款周期：1 按月 2 季 3 半年 4 年
    private double price;//租金
    /**
     * Lease start and end dates are kept as strings; nothing in this class parses them or checks
     * that rentStart comes before rentEnd.
     */
    private String rentEnd;//租约到期时间
    private String rentStart;//租约开始时间
    private int rentType;//租约类型：1整租 2合租
    /**
     * roomId is a long and goes through writeLong and readLong, while the other ids are ints;
     * changing its type means changing both the write call and the read call.
     */
    private long roomId;//房间ID
    private int status;//租约状态：1生效 2失效(租转猪) 3占位(猪转租) 4搁置
    private int tagId;//模板id
    private String RenterEvaluationID;//用户是否评论过
    private int contractId;//con信息ID
    private long styleid;//样式ID，0：内置样式，1:图片样式，其它为自定义样式的ID
    //如果样式为图片样式，那么客户端显示标题：合同图片；如果为内置合同，客户端显示标题：租赁合同
    private boolean isCheck;//是否选中

    /**
     * Reads the parcel strictly in writeToParcel's order; each read call takes the next value, so
     * the types must line up one for one. For example, if writeToParcel gained an int right after
     * buildingId but this constructor did not read it, readDouble for deposit would take that
     * int's bytes and every later field would come out shifted or garbled. The two lists are not
     * read, so they stay null.
     */
    protected ContractBean(Parcel in) {
        addressFull = in.readString();
        advance = in.readInt();
        advanceType = in.readInt();
        bizType = in.readInt();
        buildingId = in.readInt();
        deposit = in.readDouble();
        depositCon = in.readString();
        employeeName = in.readString();
        employeePhone = in.readString();
        feeCon = in.readString();
        firstName = in.readString();
        flatmateId = in.readInt();
        gender = in.readInt();
        houseId = in.readInt();
        id = in.readInt();
        idNum = in.readString();
        idNumType = in.readInt();
        mobilePhone = in.readString();
        paymentCycle = in.readInt();
        price = in.readDouble();
        rentEnd = in.readString();
        rentStart = in.readString();
        rentType = in.readInt();
        roomId = in.readLong();
        status = in.readInt();
        tagId = in.readInt();
        RenterEvaluationID = in.readString();
        contractId = in.readInt();
        styleid = in.readLong();
        // The flag was written as byte 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isCheck = in.readByte() != 0;
    }

    /**
     * The platform calls createFromParcel to rebuild a bean from a parcel and newArray when it
     * needs a typed array; newArray returns an array of the given size with every slot null.
     */
    public static final Creator<ContractBean> CREATOR = new Creator<ContractBean>() {
        @Override
        public ContractBean createFromParcel(Parcel in) {
            return new ContractBean(in);
        }

        @Override
        public ContractBean[] newArray(int size) {
            return new ContractBean[size];
        }
    };

    public String getAddressFull() {
        return addressFull;
    }

    public void setAddressFull(String addressFull) {
        this.addressFull = addressFull;
    }

    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public int getAdvanceType() {
        return advanceType;
    }

    public void setAdvanceType(int advanceType) {
        this.advanceType = advanceType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getDepositCon() {
        return depositCon;
    }

    public void setDepositCon(String depositCon) {
        this.depositCon = depositCon;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public String getFeeCon() {
        return feeCon;
    }

    public void setFeeCon(String feeCon) {
        this.feeCon = feeCon;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public List<FlatmateCon> getFlatmateConList() {
        return flatmateConList;
    }

    public void setFlatmateConList(List<FlatmateCon> flatmateConList) {
        this.flatmateConList = flatmateConList;
    }

    public int getFlatmateId() {
        return flatmateId;
    }

    public void setFlatmateId(int flatmateId) {
        this.flatmateId = flatmateId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public int getIdNumType() {
        return idNumType;
    }

    public void setIdNumType(int idNumType) {
        this.idNumType = idNumType;
    }

    public List<ContractImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<ContractImage> imageList) {
        this.imageList = imageList;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getPaymentCycle() {
        return paymentCycle;
    }

    public void setPaymentCycle(int paymentCycle) {
        this.paymentCycle = paymentCycle;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRentEnd() {
        return rentEnd;
    }

    public void setRentEnd(String rentEnd) {
        this.rentEnd = rentEnd;
    }

    public String getRentStart() {
        return rentStart;
    }

    public void setRentStart(String rentStart) {
        this.rentStart = rentStart;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getRenterEvaluationID() {
        return RenterEvaluationID;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter and needs no
     * this. prefix.
     */
    public void setRenterEvaluationID(String renterEvaluationID) {
        RenterEvaluationID = renterEvaluationID;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public long getStyleid() {
        return styleid;
    }

    public void setStyleid(long styleid) {
        this.styleid = styleid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    /**
     * Writes the 30 parcelled fields in the exact order the Parcel constructor reads them, and
     * ignores flags. Strings may be null, since writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressFull);
        dest.writeInt(advance);
        dest.writeInt(advanceType);
        dest.writeInt(bizType);
        dest.writeInt(buildingId);
        dest.writeDouble(deposit);
        dest.writeString(depositCon);
        dest.writeString(employeeName);
        dest.writeString(employeePhone);
        dest.writeString(feeCon);
        dest.writeString(firstName);
        dest.writeInt(flatmateId);
        dest.writeInt(gender);
        dest.writeInt(houseId);
        dest.writeInt(id);
        dest.writeString(idNum);
        dest.writeInt(idNumType);
        dest.writeString(mobilePhone);
        dest.writeInt(paymentCycle);
        dest.writeDouble(price);
        dest.writeString(rentEnd);
        dest.writeString(rentStart);
        dest.writeInt(rentType);
        dest.writeLong(roomId);
        dest.writeInt(status);
        dest.writeInt(tagId);
        dest.writeString(RenterEvaluationID);
        dest.writeInt(contractId);
        dest.writeLong(styleid);
        // The boolean is stored as one byte, 1 for true and 0 for false, which matches the nonzero
        // test in the constructor.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-static inner class with package access: each instance is tied to an enclosing
     * ContractBean, so creating one needs an outer instance, and it is not Parcelable itself.
     */
    class FlatmateCon {
        private String firstName;//室友姓名
        private int gender;//室友性别
        private String idNum;//室友身份证号
        private int idNumType;//室友公民身份证身份：1公民身份证，3港澳通行证，2台湾身份证，4护照
        private String mobilePhone;//室友电话

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public int getIdNumType() {
            return idNumType;
        }

        public void setIdNumType(int idNumType) {
            this.idNumType = idNumType;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
    }

    /**
     * Also a non-static inner class tied to an enclosing ContractBean; it holds image file details
     * as plain strings and one int, with no logic of its own.
     */
    class ContractImage {
        private int bizStatus;
        private String extName;
        /**
         * fileName, extName and fullUrl are stored separately; nothing here joins them or checks
         * that they agree.
         */
        private String fileName;
        private String fullUrl;

        public int getBizStatus() {
            return bizStatus;
        }

        public void setBizStatus(int bizStatus) {
            this.bizStatus = bizStatus;
        }

        public String getExtName() {
            return extName;
        }

        public void setExtName(String extName) {
            this.extName = extName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFullUrl() {
            return fullUrl;
        }

        public void setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
        }
    }
}

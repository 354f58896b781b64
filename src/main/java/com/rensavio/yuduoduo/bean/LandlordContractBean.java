/*
 * Carries one landlord contract record, with house, agent, flatmate and image data, and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens the scalar and String
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two method bodies must stay in step. The flatmate and image
 * lists are not written, so an instance rebuilt from a Parcel has both lists null. The two inner
 * classes only hold list entries and take no part in parcelling.
 */
package com.rensavio.yuduoduo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LandlordContractBean implements Parcelable {

    private String addressFull;//House地址
    private int advance;//提前提醒（参数值为 0, 7, 15）
    private int advanceType;//提前提醒单位（0：按天，1：按月）
    private int bizType;//Int类型CMS控制的合同类型（1：个人）
    private int buildingId;//楼盘Id
    /**
     * Deposit and price are doubles and travel through the parcel with writeDouble and readDouble;
     * being binary floating point, a value such as 0.1 is not stored exactly.
     */
    private double deposit;//押金
    private String depositCon;//支付公司（由CMS枚举后台控制）
    private String employeeName;//签约员工姓名
    private String employeePhone;//签约员工电话
    private String feeCon;//费用包含
    private String firstName;//代理人姓名
    /**
     * Kept in memory only: writeToParcel skips this list, as it does imageList, so it does not
     * survive a trip through a Parcel.
     */
    private List<FlatmateCon> flatmateConList;//室友信息列表
    private int flatmateId;//当前室友Id
    private int gender;//代理人性别，男：1，女：0
    private int houseId;//House Id
    private int id;//合同Id
    private String idNum;//代理人身份证号码
    private int idNumType;//证件类型（Int类型，参数值为 1,2,3）
    private List<ContractImage> imageList;//签约图片列表
    private String mobilePhone;//代理人手机号
    private int paymentCycle;//支付周期
    private double price;//House租金
    private String rentEnd;//退租时间
    private String rentStart;//入住时间
    private int rentType;//House租赁方式（1：合租，0：整租）
    /**
     * roomId and styleid are longs paired with writeLong and readLong; changing either to int in
     * one parcel method but not the other would shift every later field.
     */
    private long roomId;//Room Id（当为整租时，該參數值無意義）
    private int status;//合同状态（1：具体看GetRentStautsName接口，2：房东取消）
    private int tagId;//枚举
    private String RenterEvaluationID;//房客评价ID，针对不同的合同调用不同的api
    private int contractId;//合同ID
    private long styleid;//户型ID
    /**
     * Selection state that is parcelled as one byte, 1 for true and 0 for false; the initializer
     * runs before the constructor body, which then overwrites it with the parcelled byte.
     */
    private boolean isCheck = false;//是否选中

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
        isCheck = check;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, because a Parcel stores values
     * by position with no names. If one read moves, for example advanceType read before advance,
     * the 15 meant for advance lands in advanceType and every later read is misaligned. Declaring
     * this constructor also removes the implicit no-argument constructor, and being protected it
     * is visible only within the package and to subclasses.
     */
    protected LandlordContractBean(Parcel in) {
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
        // flatmateId follows firstName directly because flatmateConList is never written between
        // them.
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
        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        isCheck = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel: createFromParcel
     * delegates to the protected constructor, and newArray supplies a typed array of the requested
     * size with every slot null.
     */
    public static final Creator<LandlordContractBean> CREATOR = new Creator<LandlordContractBean>() {
        @Override
        public LandlordContractBean createFromParcel(Parcel in) {
            return new LandlordContractBean(in);
        }

        @Override
        public LandlordContractBean[] newArray(int size) {
            return new LandlordContractBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order except the two lists, and ignores the flags argument;
     * String fields may be null, since Parcel.writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(addressFull);
        parcel.writeInt(advance);
        parcel.writeInt(advanceType);
        parcel.writeInt(bizType);
        parcel.writeInt(buildingId);
        parcel.writeDouble(deposit);
        parcel.writeString(depositCon);
        parcel.writeString(employeeName);
        parcel.writeString(employeePhone);
        parcel.writeString(feeCon);
        parcel.writeString(firstName);
        parcel.writeInt(flatmateId);
        parcel.writeInt(gender);
        parcel.writeInt(houseId);
        parcel.writeInt(id);
        parcel.writeString(idNum);
        parcel.writeInt(idNumType);
        parcel.writeString(mobilePhone);
        parcel.writeInt(paymentCycle);
        parcel.writeDouble(price);
        parcel.writeString(rentEnd);
        parcel.writeString(rentStart);
        parcel.writeInt(rentType);
        parcel.writeLong(roomId);
        parcel.writeInt(status);
        parcel.writeInt(tagId);
        parcel.writeString(RenterEvaluationID);
        parcel.writeInt(contractId);
        parcel.writeLong(styleid);
        // The boolean goes out as a single byte, 1 or 0, and as the last value, so it must also
        // stay the last read in the constructor.
        parcel.writeByte((byte) (isCheck ? 1 : 0));
    }

    /**
     * Entry type for flatmateConList holding one flatmate's name, gender, ID number, ID type and
     * phone; as a non-static inner class with package access, each instance is tied to an
     * enclosing LandlordContractBean, and it is not Parcelable.
     */
    class FlatmateCon {

        private String firstName;
        /**
         * gender and idNumType are plain ints; the value meanings noted for the outer agent fields
         * are not enforced here.
         */
        private int gender;
        private String idNum;
        private int idNumType;
        private String mobilePhone;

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
     * Entry type for imageList describing one file by status code, extension, file name and full
     * URL; like FlatmateCon, it is a non-static, package-access inner class and is not Parcelable.
     */
    class ContractImage {

        private int bizStatus;
        private String extName;
        private String fileName;
        /**
         * fullUrl is kept separately from fileName and extName, and nothing here builds one from
         * the others.
         */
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

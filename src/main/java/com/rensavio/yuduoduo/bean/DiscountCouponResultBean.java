/*
 * Holds one page of coupon results: three paging numbers plus a Data list of coupon entries, and
 * each entry can carry a MerchantApply block of Sign flags and values. All three classes are plain
 * holders with getters and setters and no logic, so nothing here filters entries, checks coupon
 * status or parses dates.
 */
package com.rensavio.yuduoduo.bean;

import java.util.List;

public class DiscountCouponResultBean {

    /**
     * The paging values are raw ints with no checks; the bean does not verify that Data holds at
     * most PageSize entries, and it does not relate PageNum to PageTotal.
     */
    private int PageNum;
    private int PageSize;
    private int PageTotal;
    /**
     * Data may be null or empty, because no default list is created; callers that loop over it
     * must handle both cases.
     */
    private List<DataBean> Data;

    public int getPageNum() {
        return PageNum;
    }

    public void setPageNum(int pageNum) {
        this.PageNum = pageNum;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public int getPageTotal() {
        return PageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.PageTotal = pageTotal;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * Declared static, so an entry can be created on its own, without an outer result object.
     */
    public static class DataBean {

        private int CopCondition;//使用条件：0不限制 1满减金额 2满减月
        private int CopTypeDetail;//优惠券类型细分：81:满减券81 82:满减券82 83:满减券83
        private String ElcCopAvailEndTime;//优惠券使用有效期结束时间
        private String ElcCopAvailStartTime;//优惠券使用有效期开始时间
        private int ElcCopId;//优惠券id
        private String ElcCopName;//优惠券名字
        /**
         * ElcCopRecDeadTime is an int and ElcCopTakeTime a long, while the availability times are
         * strings; the bean does no conversion between these forms.
         */
        private int ElcCopRecDeadTime;//领取限制：要求领取时间小于这个结束时间
        private long ElcCopTakeTime;//领取方式：0活动赠送
        private String ElcCopTakeTimeEndFormat; //固定时间有效期结束时间,时间格式：0001/1/1 0:00:00
        /**
         * Stored as given, like its end-time partner above; no format is checked or parsed here.
         */
        private String ElcCopTakeTimeFormat;
        private String ElcCopTitle;//优惠券标题
        private int ElcCopType;//优惠券类型：60：房租券 70：满减券 80抵扣券 90：免租券 100：优惠券，100特殊，cuppontypedetail=97时，该值为1
        /**
         * Id and ElcCopId are separate ints with separate accessors; the bean keeps them
         * independent and never copies one into the other.
         */
        private int Id;
        private MerchantApplyBean MerchantApply;
        private String NonUseMsg;//不可使用描述
        /**
         * Status is a bare int; a value outside the listed codes is kept without error.
         */
        private int Status;//优惠券状态:0: 优惠券未在支持时间 1: 优惠券可领取 2:优惠券领取达上限(或已无名额可以抢) 3:优惠券无效或已过期 4:已抢完(活动结束) 5:已领取（包括预约时领取）
        /**
         * The elements are boxed Integers, so a null element is possible, and unboxing one would
         * throw NullPointerException.
         */
        private List<Integer> PayType;//显示支付方式,支持多个类型,1:支付宝 2:微信 5:银行卡 8:银行卡分期 9:快钱分期 10:无卡支付 11:信用支付 为null则全部支持

        public int getCopCondition() {
            return CopCondition;
        }

        public void setCopCondition(int copCondition) {
            this.CopCondition = copCondition;
        }

        public int getCopTypeDetail() {
            return CopTypeDetail;
        }

        public void setCopTypeDetail(int copTypeDetail) {
            this.CopTypeDetail = copTypeDetail;
        }

        public String getElcCopAvailEndTime() {
            return ElcCopAvailEndTime;
        }

        public void setElcCopAvailEndTime(String elcCopAvailEndTime) {
            this.ElcCopAvailEndTime = elcCopAvailEndTime;
        }

        public String getElcCopAvailStartTime() {
            return ElcCopAvailStartTime;
        }

        public void setElcCopAvailStartTime(String elcCopAvailStartTime) {
            this.ElcCopAvailStartTime = elcCopAvailStartTime;
        }

        public int getElcCopRecDeadTime() {
            return ElcCopRecDeadTime;
        }

        public void setElcCopRecDeadTime(int elcCopRecDeadTime) {
            this.ElcCopRecDeadTime = elcCopRecDeadTime;
        }

        public long getElcCopTakeTime() {
            return ElcCopTakeTime;
        }

        public void setElcCopTakeTime(long elcCopTakeTime) {
            this.ElcCopTakeTime = elcCopTakeTime;
        }

        public String getElcCopTakeTimeFormat() {
            return ElcCopTakeTimeFormat;
        }

        public void setElcCopTakeTimeFormat(String elcCopTakeTimeFormat) {
            this.ElcCopTakeTimeFormat = elcCopTakeTimeFormat;
        }

        public String getElcCopTakeTimeEndFormat() {
            return ElcCopTakeTimeEndFormat;
        }

        public void setElcCopTakeTimeEndFormat(String elcCopTakeTimeEndFormat) {
            this.ElcCopTakeTimeEndFormat = elcCopTakeTimeEndFormat;
        }

        public String getElcCopName() {
            return ElcCopName;
        }

        public void setElcCopName(String elcCopName) {
            this.ElcCopName = elcCopName;
        }

        public int getElcCopType() {
            return ElcCopType;
        }

        public void setElcCopType(int elcCopType) {
            this.ElcCopType = elcCopType;
        }

        public String getElcCopTitle() {
            return ElcCopTitle;
        }

        public void setElcCopTitle(String elcCopTitle) {
            this.ElcCopTitle = elcCopTitle;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public int getElcCopId() {
            return ElcCopId;
        }

        public void setElcCopId(int elcCopId) {
            this.ElcCopId = elcCopId;
        }

        /**
         * Returns the nested block as held; it is null until something sets it.
         */
        public MerchantApplyBean getMerchantApply() {
            return MerchantApply;
        }

        public void setMerchantApply(MerchantApplyBean merchantApply) {
            this.MerchantApply = merchantApply;
        }

        public String getNonUseMsg() {
            return NonUseMsg;
        }

        public void setNonUseMsg(String nonUseMsg) {
            this.NonUseMsg = nonUseMsg;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            this.Status = status;
        }

        public List<Integer> getPayType() {
            return PayType;
        }

        public void setPayType(List<Integer> payType) {
            this.PayType = payType;
        }

        /**
         * Holds three boolean Setup flags next to the SignDay, SignStartTime and SignEndTime
         * values; nothing links them, so for example SignDay can be 5 while SignDaySetup is false,
         * and readers must decide how to treat such a pair.
         */
        public static class MerchantApplyBean {

            private int SignDay;
            private boolean SignDaySetup;
            /**
             * The start and end are strings; nothing here checks that the start comes before the
             * end.
             */
            private String SignEndTime;
            private String SignStartTime;
            private boolean SignTimeSetup;
            private boolean UnlimitSetup;

            /**
             * Boolean accessors put is before the capitalized field name, so this one is
             * isUnlimitSetup rather than getUnlimitSetup.
             */
            public boolean isUnlimitSetup() {
                return UnlimitSetup;
            }

            public void setUnlimitSetup(boolean unlimitSetup) {
                this.UnlimitSetup = unlimitSetup;
            }

            public boolean isSignTimeSetup() {
                return SignTimeSetup;
            }

            public void setSignTimeSetup(boolean signTimeSetup) {
                this.SignTimeSetup = signTimeSetup;
            }

            public String getSignStartTime() {
                return SignStartTime;
            }

            public void setSignStartTime(String signStartTime) {
                this.SignStartTime = signStartTime;
            }

            public String getSignEndTime() {
                return SignEndTime;
            }

            public void setSignEndTime(String signEndTime) {
                this.SignEndTime = signEndTime;
            }

            public boolean isSignDaySetup() {
                return SignDaySetup;
            }

            public void setSignDaySetup(boolean signDaySetup) {
                this.SignDaySetup = signDaySetup;
            }

            public int getSignDay() {
                return SignDay;
            }

            public void setSignDay(int signDay) {
                this.SignDay = signDay;
            }
        }
    }
}

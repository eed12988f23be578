/*
 * OrderInfo itself has no fields and only scopes the nested Submission bean. That bean holds the
 * entered name, phone, id number and screenshot addresses.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 任务订单
 */
public class OrderInfo {

    /**
     * 订单提交内容，以JSON字符串放入 TmpOrderInfoReq.submission
     */
    public static class Submission {
        private String name;//姓名
        private String phone;//手机号
        private String idNum;//身份证号
        /**
         * The list is stored and returned by reference, so adding to the returned list changes
         * this Submission; it is null until set.
         */
        private List<String> imgs;//截图地址

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}

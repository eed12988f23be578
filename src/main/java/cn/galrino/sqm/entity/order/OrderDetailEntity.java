/*
 * Plain mutable holder for the three submitted fields. Each starts null and changes only through
 * its setter, which checks neither format nor length.
 */
package cn.galrino.sqm.entity.order;

/**
 * 订单详情页显示的已提交资料：姓名、手机号、身份证号。
 */
public class OrderDetailEntity {
    private String name;
    private String phone;
    private String idNum;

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
}

/*
 * Extends TmpOrderInfo with one package-private submission string, exposed through a getter and
 * setter that store it unchanged.
 */
package cn.galrino.sqm.model.bean;

public class TmpOrderInfoReq  extends TmpOrderInfo{
    String submission;

    public String getSubmission() {
        return submission;
    }

    public void setSubmission(String submission) {
        this.submission = submission;
    }
}

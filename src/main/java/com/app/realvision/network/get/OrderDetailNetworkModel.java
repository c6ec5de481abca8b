/*
 * Carries one order as String values plus a nested ShippingNetworkModel, exposed through plain
 * getters and setters with no validation. Amounts, dates and the is* values are all kept as text,
 * so callers parse them and decide what each value means. Nothing here converts or cross-checks
 * fields: for example, setting isdelivered leaves delivereddate untouched.
 */
package com.app.realvision.network.get;

public class OrderDetailNetworkModel
{
    private String id;
    private String orderno;
    private String totalamount;
    private String status;
    private String date;
    private String userid;
    private String uniqueno;
    private String paymentmode;
    private String daid;
    /**
     * The only non-String field, and null until setDa is called. getDa returns the same object
     * that was stored, so changes made through either reference are shared.
     */
    private ShippingNetworkModel da;
    /**
     * Eight String fields share one declaration and all start as null. approvedate, packeddate and
     * delivereddate sit beside the matching is* values by name only, since no code here links
     * them.
     */
    private String isapproved,ispacked,isdelivered,iscancel,approvedate,packeddate,delivereddate,BV;

    public String getBV() {
        return BV;
    }

    /**
     * The parameter is bv and the field is BV, so the bare assignment reaches the field. Naming
     * the parameter BV would make this line assign the parameter to itself and leave the field
     * null.
     */
    public void setBV(String bv) {
        BV = bv;
    }

    public String getApprovedate() {
        return approvedate;
    }

    public void setApprovedate(String approvedate) {
        this.approvedate = approvedate;
    }

    public String getPackeddate() {
        return packeddate;
    }

    public void setPackeddate(String packeddate) {
        this.packeddate = packeddate;
    }

    public String getDelivereddate() {
        return delivereddate;
    }

    public void setDelivereddate(String delivereddate) {
        this.delivereddate = delivereddate;
    }

    public ShippingNetworkModel getDa() {
        return da;
    }

    public void setDa(ShippingNetworkModel da) {
        this.da = da;
    }

    public String getIsapproved() {
        return isapproved;
    }

    public void setIsapproved(String isapproved) {
        this.isapproved = isapproved;
    }

    public String getIspacked() {
        return ispacked;
    }

    public void setIspacked(String ispacked) {
        this.ispacked = ispacked;
    }

    public String getIsdelivered() {
        return isdelivered;
    }

    public void setIsdelivered(String isdelivered) {
        this.isdelivered = isdelivered;
    }

    public String getIscancel() {
        return iscancel;
    }

    public void setIscancel(String iscancel) {
        this.iscancel = iscancel;
    }

    /**
     * Declared among the methods rather than with the other fields, but position has no effect: it
     * is an ordinary instance field that starts as null.
     */
    private String deliveryaddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public void setDeliveryaddress(String deliveryaddress) {
        this.deliveryaddress = deliveryaddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUniqueno() {
        return uniqueno;
    }

    public void setUniqueno(String uniqueno) {
        this.uniqueno = uniqueno;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public String getDaid() {
        return daid;
    }

    public void setDaid(String daid) {
        this.daid = daid;
    }
}

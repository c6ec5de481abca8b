/*
 * Holds one product size entry with category, subcategory, pricing, description and image data,
 * all as Strings with plain getters and setters. Nothing is derived: MRP, DiscountPer, DiscountAmt
 * and DiscountetAmt are stored independently, so callers must parse each one before any
 * arithmetic. Field casing is mixed, and the accessors follow each name, for example getPK_SizeId,
 * getMRP and getStatus.
 */
package com.app.realvision.network.get;

public class SizeDetailByTagNetworkModel
{
    private String CategoryName;
    private String ProductName;
    private String MRP;
    /**
     * DiscountetAmt and DiscountAmt are separate fields with separate accessors. Setting one never
     * changes the other, so code must call the intended getter.
     */
    private String DiscountetAmt;
    private String Image;
    private String CategoryId;
    private String Disc;
    private String SubCategoryId;
    private String TotalGSTAmt;
    private String SubCategoryName;
    private String DiscountPer;
    private String ProductId;
    private String DiscountAmt;
    private String AssociateId;
    /**
     * Six String fields in one declaration. PK_SizeId keeps its underscore in getPK_SizeId and
     * setPK_SizeId. Size, Description, LongDescription and ShortDescription are separate values,
     * and none falls back to another when null.
     */
    private String Description,Size,PK_SizeId,LongDescription,ShortDescription,BV;
    /**
     * The only lowercase field here. Its accessors are getStatus and setStatus like the others, so
     * the casing matters only to code that reads fields by name, such as reflection.
     */
    private String status;

    public String getBV() {
        return BV;
    }

    /**
     * The parameter is named bv while the field is BV, which is why the assignment needs no this
     * qualifier. Naming the parameter BV would assign it to itself and leave the field null.
     */
    public void setBV(String bv) {
        BV = bv;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String longDescription) {
        LongDescription = longDescription;
    }

    public String getPK_SizeId() {
        return PK_SizeId;
    }

    public void setPK_SizeId(String PK_SizeId) {
        this.PK_SizeId = PK_SizeId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAssociateId() {
        return AssociateId;
    }

    public void setAssociateId(String associateId) {
        AssociateId = associateId;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getSubCategoryId() {
        return SubCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return SubCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        SubCategoryName = subCategoryName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getDisc() {
        return Disc;
    }

    public void setDisc(String disc) {
        Disc = disc;
    }

    public String getDiscountPer() {
        return DiscountPer;
    }

    public void setDiscountPer(String discountPer) {
        DiscountPer = discountPer;
    }

    public String getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        DiscountAmt = discountAmt;
    }

    public String getDiscountetAmt() {
        return DiscountetAmt;
    }

    public void setDiscountetAmt(String discountetAmt) {
        DiscountetAmt = discountetAmt;
    }

    public String getTotalGSTAmt() {
        return TotalGSTAmt;
    }

    public void setTotalGSTAmt(String totalGSTAmt) {
        TotalGSTAmt = totalGSTAmt;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

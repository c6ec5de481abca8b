/*
 * Request data for adding an item to the cart: item and size ids, user id, uniqueno, quantity,
 * price, product name and photo, all strings. DataViewModel.AddToCart hands it to the API and then
 * reloads the cart.
 */
package com.app.realvision.network.post;

public class AddToCartModel
{
    private String id;
    private String userid;
    private String uniqueno;
    private String sizeid;
    private String qty;
    private String price;
    private String productname;
    private String photo;

    public AddToCartModel(String id, String userid, String uniqueno, String sizeid, String qty, String price, String productname, String photo) {
        this.id = id;
        this.userid = userid;
        this.uniqueno = uniqueno;
        this.sizeid = sizeid;
        this.qty = qty;
        this.price = price;
        this.productname = productname;
        this.photo = photo;
    }
}

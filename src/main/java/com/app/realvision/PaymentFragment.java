/*
 * Lets the user pick a payment method and place the order. The delivery address comes from the
 * fragment arguments and the amount from CartFragment.grandTotal, while LoadBalance labels the
 * wallet option with the fetched balance. Only the wallet path goes beyond a "Comming Soon"
 * message. After a confirmation dialog it posts an OrderPlaceModel through the Retrofit api. On a
 * "1" reply it reloads cart and order data on the activity-scoped DataViewModel and navigates to
 * the thank-you screen with the new order number. api and user are set in onCreateView, before
 * onViewCreated calls LoadBalance.
 */
package com.app.realvision;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.app.realvision.network.get.PlaceOrderResponse;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.post.OrderPlaceModel;
import com.app.realvision.utils.LoadingDialog;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;
import com.app.realvision.viewmodel.DataViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends Fragment{

    /**
     * The click handler checks these in the order UPI, debit card, COD, wallet, and the first
     * checked one decides.
     */
    RadioButton rbUPI,rbDebitCard,rbCOD,rbWallet;
    TextView addresses_item_name;
    TextView addresses_item_address;
    TextView addresses_item_pincode;
    TextView cart_total_items_price,cart_total_price;
    Button my_addresses_view_all_addresses_button;
    TextView total_cart_amount;
    Button cart_continue_button;
    ImageView happy_shoppig_image;

    /**
     * Supplies the name sent with the balance request, the order and the cart reload.
     */
    User user;

    /**
     * Loading dialog shared by the balance and order requests. Each request stores the dialog
     * returned by LoadingDialog.ShowDialog here, and its callbacks dismiss whatever this field
     * holds when they run.
     */
    Dialog dialog;

    RetrofitInterface api;

    /**
     * Assigned only after a successful order, from the activity's provider, so it is shared with
     * anything else that asks the activity for a DataViewModel.
     */
    DataViewModel dataViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);

        addresses_item_name=view.findViewById(R.id.my_addresses_fullname);
        addresses_item_address=view.findViewById(R.id.my_addresses_address);
        addresses_item_pincode=view.findViewById(R.id.my_addresses_pincode);
        my_addresses_view_all_addresses_button=view.findViewById(R.id.my_addresses_view_all_addresses_button);
        total_cart_amount=view.findViewById(R.id.total_cart_amount);
        cart_continue_button=view.findViewById(R.id.cart_continue_button);
        cart_total_items_price=view.findViewById(R.id.cart_total_items_price);
        cart_total_price=view.findViewById(R.id.cart_total_price);
        happy_shoppig_image=view.findViewById(R.id.happy_shoppig_image);

        rbUPI=view.findViewById(R.id.rbUPI);
        rbDebitCard=view.findViewById(R.id.rbDebitCard);
        rbCOD=view.findViewById(R.id.rbCOD);
        rbWallet=view.findViewById(R.id.rbWallet);


        // Must exist before onViewCreated runs, since LoadBalance uses it straight away.
        api= RetrofitInterface.retrofit.create(RetrofitInterface.class);

        user=new User(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading dialog shown here stays until the reply or failure callback dismisses it.
        LoadBalance();
        my_addresses_view_all_addresses_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                final Bundle bundle=new Bundle();
                bundle.putInt("mode",ThankYouFragment.SELECT_ADDRESS);
                // Pops back to orderSummaryFragment, keeping it, before opening the shipping list,
                // so this payment screen leaves the back stack. Mode SELECT_ADDRESS goes along in
                // the arguments.
                final NavOptions navOptions=new NavOptions.Builder().setPopUpTo(R.id.orderSummaryFragment,false).build();
                Navigation.findNavController(view).navigate(R.id.action_paymentFragment_to_shippingListFragment,bundle,navOptions);
            }
        });


        // The device's ANDROID_ID is sent with the order and with the cart reload after it, next
        // to the user name.
        String android_id = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Only relabels the continue button, "Order Place" while COD is checked and "Continue"
        // otherwise. The click handler still answers COD with a message only.
        rbCOD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    cart_continue_button.setText("Order Place");
                else
                    cart_continue_button.setText("Continue");
            }
        });

        //Retrive Data from argument
        Bundle bundle = this.getArguments();
        // Keys "id", "name", "add" and "pin" are read from the arguments. id is not displayed but
        // becomes the last field of the OrderPlaceModel.
        String id=bundle.getString("id");
        String name= bundle.getString("name");
        String address=bundle.getString("add");
        String pincode=bundle.getString("pin");
        addresses_item_name.setText(name);
        addresses_item_address.setText(address);
        addresses_item_pincode.setText(pincode);

        // grandTotal is read as it stands when this view is created and shown in three places as
        // Rs.<value>/-. The wallet order later sends its value at click time.
        total_cart_amount.setText("Rs."+String.valueOf(CartFragment.grandTotal)+"/-");
        cart_total_items_price.setText("Rs."+String.valueOf(CartFragment.grandTotal)+"/-");
        cart_total_price.setText("Rs."+String.valueOf(CartFragment.grandTotal)+"/-");

        Glide.with(getContext()).
                load("https://www.pngmart.com/files/7/Grocery-PNG-Transparent-Picture.png").
                apply(new RequestOptions().placeholder(R.drawable.no_image)).
                into(happy_shoppig_image);
        cart_continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // With no method checked, only a prompt is shown and nothing is sent.
                if(!(rbCOD.isChecked() || (rbDebitCard.isChecked()) || (rbUPI.isChecked())||(rbWallet.isChecked())))
                {
                    Snackbar.make(view,"Please Choose Payment Method?",Snackbar.LENGTH_SHORT).show();
                }
                else
                {
                        // UPI, debit card and COD each just show a message. Only the wallet branch
                        // places an order.
                        if(rbUPI.isChecked())
                            Snackbar.make(view,"Comming Soon",Snackbar.LENGTH_SHORT).show();
                        else if(rbDebitCard.isChecked())
                            Snackbar.make(view,"Comming Soon",Snackbar.LENGTH_SHORT).show();
                        else if(rbCOD.isChecked())
                            Snackbar.make(view,"Comming Soon",Snackbar.LENGTH_SHORT).show();
                        else if(rbWallet.isChecked())
                        {
                            // Yes sends the order. No closes the dialog with nothing sent.
                            new AlertDialog.Builder(getContext())
                                    .setTitle("Confirmation")
                                    .setMessage("Do you want to place order?")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            // Built from the current grandTotal, the user name,
                                            // ANDROID_ID, payment type "WALLET" and the id
                                            // argument. The empty strings are passed as they
                                            // stand.
                                            OrderPlaceModel orderPlaceModel=new OrderPlaceModel("",String.valueOf(CartFragment.grandTotal),"","","",user.getName(),android_id,"WALLET",id);
                                            Call<List<PlaceOrderResponse>> call=api.OrderPlace(orderPlaceModel);
                                            // Shown after the call is built, and kept until one of
                                            // the callbacks below dismisses it.
                                            dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
                                            call.enqueue(new Callback<List<PlaceOrderResponse>>() {
                                                @Override
                                                public void onResponse(Call<List<PlaceOrderResponse>> call, Response<List<PlaceOrderResponse>> response) {
                                                    // Dismissed first, so every reply path, error bodies
                                                    // included, clears the loading dialog.
                                                    dialog.dismiss();
                                                    if(response.isSuccessful())
                                                    {
                                                        // The first element's msg decides the outcome: "1"
                                                        // means success, "b" means insufficient wallet
                                                        // balance, and anything else is a generic error.
                                                        if(response.body().get(0).getMsg().equals("1"))
                                                        {
                                                            // Activity scope makes the reloads below land on the
                                                            // view model shared through the activity.
                                                            dataViewModel=ViewModelProviders.of(PaymentFragment.this.getActivity()).get(DataViewModel.class);
                                                            // Ties MainActivity.cartObserver to the activity
                                                            // lifecycle so it receives the cart reload below.
                                                            dataViewModel.cartLiveData.observe(PaymentFragment.this.getActivity(), MainActivity.cartObserver);
                                                            dataViewModel.LoadCartDetail(user.getName(),android_id,"0");
                                                            // The cart reload passes the user name, ANDROID_ID
                                                            // and "0". The order list is reloaded with "0", as
                                                            // in OrdersFragment.
                                                            dataViewModel.LoadOrderList("0");

                                                            Bundle bundle=new Bundle();
                                                            bundle.putString("orderno",response.body().get(0).getOrderno());
                                                            // Pops back to cartFragment, keeping it, so every
                                                            // screen above the cart is dropped before the
                                                            // thank-you screen opens. The new order number
                                                            // travels under "orderno".
                                                            final NavOptions navOptions=new NavOptions.Builder().setPopUpTo(R.id.cartFragment,false).build();
                                                            Navigation.findNavController(view).navigate(R.id.action_paymentFragment_to_thankYouFragment,bundle,navOptions);
                                                        }
                                                        else if(response.body().get(0).getMsg().equals("b"))
                                                        {
                                                            Snackbar.make(view,"Wallet Balance Insufficiant..!",Snackbar.LENGTH_SHORT).show();
                                                        }
                                                        else
                                                        {
                                                            Snackbar.make(view,"Unknown Error Occurred",Snackbar.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                    else {
                                                        // On a non-success HTTP status the raw error body
                                                        // text is shown. If reading it fails, the stack
                                                        // trace is only printed.
                                                        try {
                                                            Snackbar.make(view,response.errorBody().string(),Snackbar.LENGTH_SHORT).show();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                // On a network or conversion failure, the exception
                                                // message is shown and the loading dialog closed.
                                                @Override
                                                public void onFailure(Call<List<PlaceOrderResponse>> call, Throwable t) {
                                                    Snackbar.make(view,t.getMessage(),Snackbar.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            });

                                        }
                                    })

                                    // A null listener allows the button to dismiss the dialog and take no further action.
                                    .setNegativeButton(android.R.string.no, null)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }


                }

            }
        });
    }

    /**
     * Fetches the wallet balance for the user name and writes it into the wallet radio button's
     * label. For example, a balance of 500 gives "Wallet (Rs:500/-)". An empty reply leaves the
     * label unchanged.
     */
    private void LoadBalance()
    {
        Call<List<TotalWalletNetworkModal>> call=api.GetTotalWallet(user.getName());
        dialog=LoadingDialog.ShowDialog(getContext(),false,dialog);
        call.enqueue(new Callback<List<TotalWalletNetworkModal>>() {
            @Override
            public void onResponse(Call<List<TotalWalletNetworkModal>> call, Response<List<TotalWalletNetworkModal>> response) {
                if(response.isSuccessful())
                {
                    if(response.body().size()>0)
                        rbWallet.setText("Wallet "+"(Rs:"+response.body().get(0).getBalance()+"/-)");
                }else {
                    // Error bodies go to a Toast here, unlike the order flow, which uses a
                    // Snackbar.
                    try {
                        Toast.makeText(getContext(),response.errorBody().string(),Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for both success and error responses. onFailure dismisses on its own.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<TotalWalletNetworkModal>> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }
}

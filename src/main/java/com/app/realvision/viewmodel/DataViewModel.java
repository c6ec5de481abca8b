/*
 * Pairs each server request, a Retrofit Call, with one of the public MutableLiveData fields. Reads
 * go through load, which keeps the Call in calls until its callback runs, sets the body only on a
 * successful reply, and toasts a failure unless the call was cancelled. Cart changes go through
 * reloadCartAfter, which on any HTTP reply fetches the cart again into cartLiveData using the
 * stored name and the device's ANDROID_ID. onCleared cancels every call still held in calls.
 */
package com.app.realvision.viewmodel;

import android.app.Application;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.realvision.network.get.BannerNetworkModel;
import com.app.realvision.network.get.CartNetworkModel;
import com.app.realvision.network.get.CategoryNetworkModel;
import com.app.realvision.network.get.MainCategoryNetworkModel;
import com.app.realvision.network.get.MultiNetworkModel;
import com.app.realvision.network.get.OrderDetailNetworkModel;
import com.app.realvision.network.get.OrderItemsNetworkModel;
import com.app.realvision.network.get.ShippingNetworkModel;
import com.app.realvision.network.get.SizeDetailByTagNetworkModel;
import com.app.realvision.network.post.AddShippingAddressModel;
import com.app.realvision.network.post.AddToCartModel;
import com.app.realvision.network.post.BooleanResponse;
import com.app.realvision.utils.RetrofitInterface;
import com.app.realvision.utils.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the shop data from the server and posts each reply to the LiveData the screens observe.
 */
public class DataViewModel extends AndroidViewModel {
    /**
     * Each field holds the latest body of its request; an unsuccessful reply or a failure leaves
     * the previous value in place.
     */
    public MutableLiveData<List<CartNetworkModel>> cartLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MultiNetworkModel>> multiLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MainCategoryNetworkModel>> mainCatLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BannerNetworkModel>> bannerLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SizeDetailByTagNetworkModel>> searchLiveData = new MutableLiveData<>();
    /**
     * Kept apart from multiLiveData, so the full size list and the list for one main category
     * never overwrite each other.
     */
    public MutableLiveData<List<MultiNetworkModel>> multiByMainLiveData = new MutableLiveData<>();
    public MutableLiveData<BooleanResponse> addShippingMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OrderDetailNetworkModel>> orderDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OrderItemsNetworkModel>> orderitemsLiveData = new MutableLiveData<>();
    /**
     * Holds a single item rather than a list, matching the single-object Call of GetSizeDetail.
     */
    public MutableLiveData<MultiNetworkModel> multiSingleLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShippingNetworkModel>> shippingLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CategoryNetworkModel>> cateByMainIdLiveData = new MutableLiveData<>();

    /**
     * Created once per view model from the shared Retrofit instance in RetrofitInterface.
     */
    RetrofitInterface api = RetrofitInterface.retrofit.create(RetrofitInterface.class);
    // Loads still running; a cleared model cancels them, so no reply reaches a screen that is gone.
    private final List<Call<?>> calls = new ArrayList<>();

    public DataViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * reloadCartAfter calls this with id "0" after every cart change, so it is the one path into
     * cartLiveData.
     */
    public void LoadCartDetail(String userid, String uniquno, String id) {
        load(api.GetCartList(userid, uniquno, id), cartLiveData);
    }

    /**
     * The reply to the add itself is not exposed; observers see its effect only as a new
     * cartLiveData value.
     */
    public void AddToCart(AddToCartModel model) {
        reloadCartAfter(api.AddToCart(model));
    }

    public void RemoverCartItem(int id) {
        reloadCartAfter(api.RemoveItemFromCart(id));
    }

    public void UpdateCartQty(int id, int qty) {
        reloadCartAfter(api.UpdateCartQty(id, qty));
    }

    public void LoadMultiData() {
        load(api.GetSizeList(), multiLiveData);
    }

    public void LoadMainCategory() {
        load(api.GetMainCategoryList(), mainCatLiveData);
    }

    public void LoadBanner() {
        load(api.GetBannerList(), bannerLiveData);
    }

    public void LoadSearchData(String tags) {
        load(api.GetSizeDetailByTags(tags), searchLiveData);
    }

    public void LoadSizeListMainId(String mainid) {
        load(api.GetSizeListByMainCatId(mainid), multiByMainLiveData);
    }

    public void LoadSizeDetail(String sizeid) {
        load(api.GetSizeDetail(sizeid), multiSingleLiveData);
    }

    public void LoadCategoryList(String mainid) {
        load(api.GetCategoryList(mainid), cateByMainIdLiveData);
    }

    public void ShippingAddressList(int id, String userid) {
        load(api.GetShippingAddressList(id, userid), shippingLiveData);
    }

    /**
     * The BooleanResponse is posted as it arrives; observers read the outcome from
     * addShippingMutableLiveData.
     */
    public void AddShippingAddress(AddShippingAddressModel model) {
        load(api.AddShippingAddress(model), addShippingMutableLiveData);
    }

    public void LoadOrderList(String orderno) {
        // The user argument is read from User on every call, so a later sign-in is picked up
        // without recreating the model.
        load(api.GetOrderList(new User(getApplication()).getName(), orderno), orderDetailLiveData);
    }

    public void LoadOrderItems(String orderno) {
        load(api.GetOrderItemsList(orderno), orderitemsLiveData);
    }

    /**
     * Each cancelled call ends in onFailure with isCanceled true, which load skips without a
     * toast.
     */
    @Override
    protected void onCleared() {
        for (Call<?> call : calls) {
            call.cancel();
        }
    }

    /**
     * Generic so every Call<T> is paired with a MutableLiveData<T> of the same type, checked at
     * compile time.
     */
    private <T> void load(Call<T> call, final MutableLiveData<T> liveData) {
        // Tracked before enqueue so onCleared can cancel it while it is still in flight.
        calls.add(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Removed on every outcome, so the list only holds calls that have not finished.
                calls.remove(call);
                // A non-2xx reply, for example 404, is dropped: no value and no toast.
                if (response.isSuccessful()) {
                    // setValue needs the main thread, where Retrofit on Android runs callbacks by
                    // default. A successful reply with no body sets null, which observers must
                    // handle.
                    liveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                calls.remove(call);
                // Calls cancelled by onCleared fail quietly; only real network or parsing failures
                // reach the user.
                if (!call.isCanceled()) {
                    // Uses the application context, so the toast does not depend on any activity
                    // still being alive.
                    Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Once the server has the change, the cart is loaded again the way MainActivity loads it.
    private void reloadCartAfter(Call<BooleanResponse> call) {
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                // ANDROID_ID is passed as uniquno, tying the cart to this device.
                String androidId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
                // The reload goes through load, so it is tracked in calls and its result reaches
                // cartLiveData.
                LoadCartDetail(new User(getApplication()).getName(), androidId, "0");
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                // A failed change shows the error and leaves cartLiveData as it was.
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

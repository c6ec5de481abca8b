/*
 * Declares the app's REST calls for Retrofit and holds the shared objects they run on. The
 * interface fields are implicitly static and final, so one OkHttpClient and one Retrofit are built
 * when the interface is first initialized, and every user shares them. Retrofit turns each
 * annotated method into a Call. That Call resolves its relative path against BASE_URL, encodes the
 * arguments and lets Gson map the JSON reply onto the declared return type. Nothing is sent until
 * the Call is executed or enqueued.
 */
package com.app.realvision.utils;

import com.app.realvision.network.get.AutopoolIncomeReportNetworkModel;
import com.app.realvision.network.get.BannerNetworkModel;
import com.app.realvision.network.get.CartNetworkModel;
import com.app.realvision.network.get.CashbackIncomeReportNetworkModel;
import com.app.realvision.network.get.CategoryNetworkModel;
import com.app.realvision.network.get.CompanyAccountDetailNetworkModel;
import com.app.realvision.network.get.CompanyUPIDetailNetworkModel;
import com.app.realvision.network.get.ConfirmationDetailNetworkModal;
import com.app.realvision.network.get.DailyIncomeReportNetworkModel;
import com.app.realvision.network.get.DailyLevelIncomeReportNetworkModel;
import com.app.realvision.network.get.DirectTeamNetworkModal;
import com.app.realvision.network.get.DownlineTeamNetworkModal;
import com.app.realvision.network.get.FileResponse;
import com.app.realvision.network.get.FundTransferReportNetworkModal;
import com.app.realvision.network.get.HomeDashboardNetworkModal;
import com.app.realvision.network.get.LevelIncomeNetworkModal;
import com.app.realvision.network.get.LoginNetworkModal;
import com.app.realvision.network.get.MainCategoryNetworkModel;
import com.app.realvision.network.get.MultiNetworkModel;
import com.app.realvision.network.get.NewsNetowrkModal;
import com.app.realvision.network.get.OrderDetailNetworkModel;
import com.app.realvision.network.get.OrderItemsNetworkModel;
import com.app.realvision.network.get.PlaceOrderResponse;
import com.app.realvision.network.get.PlanModel;
import com.app.realvision.network.get.PostTransferFundTolUserNetoworkModal;
import com.app.realvision.network.get.ReceivedFundNetworkModel;
import com.app.realvision.network.get.RechargeHistoryNetworkModel;
import com.app.realvision.network.get.RechargeOperatorNetworkModel;
import com.app.realvision.network.get.ShippingNetworkModel;
import com.app.realvision.network.get.SizeDetailByTagNetworkModel;
import com.app.realvision.network.get.TopupDetailNetworkModel;
import com.app.realvision.network.get.TotalWalletNetworkModal;
import com.app.realvision.network.get.TransactionHistoryNetworkModel;
import com.app.realvision.network.get.UserDetailNetworkModel;
import com.app.realvision.network.get.WithdrawlRequestReportNetworkModal;
import com.app.realvision.network.post.AddShippingAddressModel;
import com.app.realvision.network.post.AddToCartModel;
import com.app.realvision.network.post.AddUser;
import com.app.realvision.network.post.BooleanResponse;
import com.app.realvision.network.post.DepositRequestModel;
import com.app.realvision.network.post.OrderPlaceModel;
import com.app.realvision.network.post.PostResponseNetworkModal;
import com.app.realvision.network.post.PostRunSqlQueryNetworkModal;
import com.app.realvision.network.post.PostWithdrawlRequestModal;
import com.app.realvision.network.post.RechargeRequestModel;
import com.app.realvision.network.post.TopupUserModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RetrofitInterface {
    /**
     * Read once from the system property realvision.base_url, falling back to the default.
     * Retrofit rejects a base URL whose path does not end in a slash, and relative paths such as
     * UserLogin are appended after that slash.
     */
    String BASE_URL = System.getProperty("realvision.base_url", "https://api.service.example/");
    /**
     * The units differ: connect and read timeouts are in minutes, the write timeout is in seconds.
     * The builder below applies them as 2 minutes to connect, 3 minutes between reads and 120
     * seconds, also 2 minutes, between writes.
     */
    int connectTimeOut = 2;
    int readTimeOut = 3;
    int writeTimeOut = 120;

    /**
     * Every call made through the retrofit field shares this client, so one set of timeouts covers
     * both large uploads and small report requests.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(connectTimeOut, TimeUnit.MINUTES)
            .readTimeout(readTimeOut, TimeUnit.MINUTES)
            .writeTimeout(writeTimeOut, TimeUnit.SECONDS)
            .build();

    /**
     * Uses GsonConverterFactory with a default Gson, so JSON keys must match model field names
     * exactly, including case. A reply whose shape differs from the return type, such as an object
     * where a List is declared, makes the call fail instead of delivering data.
     */
    Retrofit
            retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Sends userid and password as an application/x-www-form-urlencoded body rather than JSON, and
     * expects a JSON array back.
     */
    @FormUrlEncoded
    @POST("UserLogin")
    Call<List<LoginNetworkModal>> UserLogin(@Field("userid") String userid,@Field("password") String password);

    /**
     * Each path value is URL-encoded into its segment. A null value makes Retrofit throw while
     * building the request, so userid must be set before the call.
     */
    @GET("GetTransactionDetail/{userid}")
    Call<List<TransactionHistoryNetworkModel>> GetTransactionDetail(@Path("userid") String userid);

    @GET("GetUserDetail/{userid}")
    Call<List<UserDetailNetworkModel>> GetUserDetail(@Path("userid") String userid);

    @GET("GetDownlineTeam/{userid}/{sp}")
    Call<List<DownlineTeamNetworkModal>> GetDownlineTeam(@Path("userid") String userid,@Path("sp") String sp);

    @GET("GetDailyIncomeReport/{userid}")
    Call<List<DailyIncomeReportNetworkModel>> GetDailyIncomeReport(@Path("userid") String userid);

    @GET("GetDirectTeam/{userid}")
    Call<List<DirectTeamNetworkModal>> GetDirectTeam(@Path("userid") String userid);

    @GET("GetFundTransferDetail/{userid}")
    Call<List<FundTransferReportNetworkModal>> GetFundTransferDetail(@Path("userid") String userid);

    @GET("GetReceivedFund/{userid}")
    Call<List<ReceivedFundNetworkModel>> GetReceivedFund(@Path("userid") String userid);

    /**
     * status is inserted as text; which values are accepted is not fixed on this side.
     */
    @GET("GetWithdrawlRequestDetail/{userid}/{status}")
    Call<List<WithdrawlRequestReportNetworkModal>> GetWithdrawlRequestDetail(@Path("userid") String userid,
                                                                             @Path("status") String status);

    @POST("TransferFund")
    Call<List<PostResponseNetworkModal>> TransferFundToUser(@Body PostTransferFundTolUserNetoworkModal model);

    /**
     * The whole PostWithdrawlRequestModal is sent, so all eight of its fields, password included,
     * travel in the request body.
     */
    @POST("InsertWithdrawlRequest")
    Call<List<PostResponseNetworkModal>> InsertWithdrawlRequest(@Body PostWithdrawlRequestModal model);

    @GET("GetUserDashboardDetail/{userid}")
    Call<List<HomeDashboardNetworkModal>> GetUserDashboardDetail(@Path("userid") String userid);

    @GET("GetLevelIncomeReport/{userid}")
    Call<List<LevelIncomeNetworkModal>> GetLevelIncomeReport(@Path("userid") String userid);

    @GET("GetDailyLeveIncomeChart/{userid}")
    Call<List<DailyLevelIncomeReportNetworkModel>> GetDailyLeveIncomeChart(@Path("userid") String userid);


    @GET("GetAutopoolIncomeReport/{userid}")
    Call<List<AutopoolIncomeReportNetworkModel>> GetAutopoolIncomeReport(@Path("userid") String userid);


    @GET("GetCashbackIncome/{userid}")
    Call<List<CashbackIncomeReportNetworkModel>> GetCashbackIncome(@Path("userid") String userid);

    @GET("GetCongratulation/{userid}")
    Call<List<ConfirmationDetailNetworkModal>> GetCongratulation(@Path("userid") String userid);

    @GET("GetNews")
    Call<List<NewsNetowrkModal>> GetNews();

    @POST("TopupUser")
    Call<List<PostResponseNetworkModal>> TopupUser(@Body TopupUserModel model);

    @GET("GetTopupDetail/{userid}")
    Call<List<TopupDetailNetworkModel>> GetTopupDetail(@Path("userid") String userid);

    @GET("GetRechargeOperator/{type}")
    Call<List<RechargeOperatorNetworkModel>> GetRechargeOperator(@Path("type") String type);

    @GET("GetBannerList")
    Call<List<BannerNetworkModel>> GetBannerList();

    @GET("GetPlan")
    Call<List<PlanModel>> GetPlan();

    /**
     * The int id is converted to its decimal text, so id 5 and userid abc request
     * GetShippingAddressList/5/abc.
     */
    @GET("GetShippingAddressList/{id}/{userid}")
    Call<List<ShippingNetworkModel>> GetShippingAddressList(@Path("id") int id,@Path("userid") String userid);

    /**
     * Unlike most calls here, the reply is parsed as one JSON object, not an array, so the server
     * must answer with a single object holding updatestatus.
     */
    @POST("CreateRechargeRequest")
    Call<BooleanResponse> CreateRechargeRequest(@Body RechargeRequestModel model);

    @GET("GetCategoryList/{mainid}")
    Call<List<CategoryNetworkModel>> GetCategoryList(@Path("mainid") String mainid);

    @GET("GetOrderItemsList/{orderno}")
    Call<List<OrderItemsNetworkModel>> GetOrderItemsList(@Path("orderno") String orderno);

    @GET("GetOrderList/{userid}/{orderno}")
    Call<List<OrderDetailNetworkModel>> GetOrderList(@Path("userid") String userid,@Path("orderno") String orderno);

    @GET("GetRechargeHistory/{userid}")
    Call<List<RechargeHistoryNetworkModel>> GetRechargeHistory(@Path("userid") String userid);

    @GET("GetMainCategoryList")
    Call<List<MainCategoryNetworkModel>> GetMainCategoryList();

    /**
     * Add and update send the same model type; only the endpoint path differs.
     */
    @POST("AddShippingAddress")
    Call<BooleanResponse> AddShippingAddress(@Body AddShippingAddressModel model);

    @POST("UpdateShippingAddress")
    Call<BooleanResponse> UpdateShippingAddress(@Body AddShippingAddressModel model);

    /**
     * Removal is a GET with the id in the path, and it takes an int where the model's Id is a
     * String.
     */
    @GET("RemoveShippingAddress/{id}")
    Call<BooleanResponse> RemoveShippingAddress(@Path("id") int id);

    @GET("GetComapnyAccountDetail")
    Call<List<CompanyAccountDetailNetworkModel>> GetComapnyAccountDetail();

    @GET("GetComapnyUPIDetail")
    Call<List<CompanyUPIDetailNetworkModel>> GetComapnyUPIDetail();

    @POST("InsertDepositRequest")
    Call<List<PostResponseNetworkModal>> InsertDepositRequest(@Body DepositRequestModel model);

    @GET("GetSizeListByMainCatId/{maincatid}")
    Call<List<MultiNetworkModel>> GetSizeListByMainCatId(@Path("maincatid") String id);

    @GET("GetSizeList")
    Call<List<MultiNetworkModel>> GetSizeList();

    /**
     * Parses a single MultiNetworkModel object, while the two size-list calls above parse arrays
     * of the same type.
     */
    @GET("GetSizeDetail/{id}")
    Call<MultiNetworkModel> GetSizeDetail(@Path("id") String id);

    /**
     * All three segments are always present. An empty string leaves an empty segment, for example
     * GetCartList/u//x, rather than dropping it.
     */
    @GET("GetCartList/{userid}/{uniquno}/{id}")
    Call<List<CartNetworkModel>> GetCartList(@Path("userid") String userid,@Path("uniquno") String uniquno,
                                                        @Path("id") String id);

    @POST("AddToCart")
    Call<BooleanResponse> AddToCart(@Body AddToCartModel model);

    @GET("RemoveItemFromCart/{id}")
    Call<BooleanResponse> RemoveItemFromCart(@Path("id") int id);

    /**
     * Both ints go into the path, so id 12 and qty 3 give a GET to UpdateCartQty/12/3, which
     * changes data despite being a GET.
     */
    @GET("UpdateCartQty/{id}/{qty}")
    Call<BooleanResponse> UpdateCartQty(@Path("id") int id,@Path("qty") int qty);

    @GET("GetSizeDetailByTags/{tags}")
    Call<List<SizeDetailByTagNetworkModel>> GetSizeDetailByTags(@Path("tags") String tags);

    @POST("OrderPlace")
    Call<List<PlaceOrderResponse>> OrderPlace(@Body OrderPlaceModel model);

    /**
     * GetTotalWallet and GetTopupWallet parse their replies into the same TotalWalletNetworkModal
     * type.
     */
    @GET("GetTotalWallet/{userid}")
    Call<List<TotalWalletNetworkModal>> GetTotalWallet(@Path("userid") String userid);

    @GET("GetTopupWallet/{userid}")
    Call<List<TotalWalletNetworkModal>> GetTopupWallet(@Path("userid") String userid);

    /**
     * Takes the same TopupUserModel body as TopupUser but expects an array of BooleanResponse
     * rather than PostResponseNetworkModal.
     */
    @POST("TransferFundToTopupWallet")
    Call<List<BooleanResponse>> TransferFundToTopupWallet(@Body TopupUserModel model);

    @GET("ApproveDepositRequest/{id}")
    Call<List<PostResponseNetworkModal>> ApproveDepositRequest(@Path("id") String id);

    @POST("RunSqlQuery")
    Call<List<PostResponseNetworkModal>> RunSqlQuery(@Body PostRunSqlQueryNetworkModal model);

    /**
     * The first argument is a MultipartBody.Part that supplies its own name and headers. The name
     * argument is sent as a second part named file. The 120-second write timeout limits each write
     * during the upload.
     */
    @Multipart
    @POST("UploadPhoto")
    Call<List<FileResponse>> PostFile(@Part MultipartBody.Part file, @Part("file") RequestBody name);

    /**
     * Sends AddUser as JSON and expects a single BooleanResponse object back, not an array.
     */
    @POST("InsertUser")
    Call<BooleanResponse> InsertUser(@Body AddUser model);

}

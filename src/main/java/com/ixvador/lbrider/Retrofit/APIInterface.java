/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from these
 * annotations. Each method returns a Call that sends nothing until execute or enqueue is called on
 * it. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates the implementation. Methods marked FormUrlEncoded send their Field arguments as a form
 * body under the given names, while methods taking a Body send one object converted by the
 * Retrofit converter. The GET methods take no arguments, and each reply is converted into the
 * named Api class.
 */
package com.ixvador.lbrider.Retrofit;

import com.ixvador.lbrider.Home.SliderApi;
import com.ixvador.lbrider.Login.AgentApi;
import com.ixvador.lbrider.OrderCollection.AssignedOrdersApi;
import com.ixvador.lbrider.OrderCollection.CompanyOrderDetailApi;
import com.ixvador.lbrider.OrderCollection.DeliverGeneralOrderList;
import com.ixvador.lbrider.OrderCollection.DeliverGeneralOrderListApi;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelsApi;
import com.ixvador.lbrider.ParcelCollection.CollectCourierList;
import com.ixvador.lbrider.ParcelCollection.CollectCourierListApi;
import com.ixvador.lbrider.ParcelCollection.DeliverCourierList;
import com.ixvador.lbrider.ParcelCollection.DeliverCourierListApi;
import com.ixvador.lbrider.ParcelCollection.DeliveryStatusListApi;
import com.ixvador.lbrider.ParcelCollection.DeliveryTypeListApi;
import com.ixvador.lbrider.ParcelCollection.ParcelTypeListApi;
import com.ixvador.lbrider.VerifyCustomerScanner.CustomerVerifyApi;
import com.ixvador.lbrider.WasteCollection.AssignedMaterialOrdersApi;
import com.ixvador.lbrider.WasteCollection.CollectMOrderList;
import com.ixvador.lbrider.WasteCollection.CollectMOrderListModelSubmitApi;
import com.ixvador.lbrider.WasteCollection.WasteMaterialScanner.CheckMaterialItemApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterface {

// Common and Global Api Start From Here.....
@FormUrlEncoded
@POST("Common/Sliders")
Call<SliderApi> mSliderApi(@Field("APP_ID")String myAppId);

    /**
     * Lookup lists fetched with no request parameters, so each call returns the same list for any
     * rider.
     */
    @GET("List/ParcelTypelist")
    Call<ParcelTypeListApi> mParcelTypeListApi();
    @GET("List/DeliveryStatusList")
    Call<DeliveryStatusListApi> mDeliveryStatusListApi();

    @GET("List/DeliveryTypelist")
    Call<DeliveryTypeListApi> mDeliveryTypeListApi();


// Common and Global Api Fom Here.....




// User Api Start From Here......
@FormUrlEncoded
@POST("Rider/Login")
Call<AgentApi> mAgentApiApi(@Field("Agent_LoginId")String myAgent_LoginId,
                            @Field("Agent_LoginPass")String myAgent_LoginPass);

/**
 * These three per-rider list calls share the single form field Agent_Unique and differ only in
 * path and reply type.
 */
@FormUrlEncoded
@POST("Rider/AssignOrders")
Call<AssignedOrdersApi> mAssignedOrdersApi(@Field("Agent_Unique")String myAgent_Unique);

    @FormUrlEncoded
    @POST("Rider/ParcelOrders")
    Call<AssignedParcelsApi> mAssignedParcelsApi(@Field("Agent_Unique")String myAgent_Unique);

    @FormUrlEncoded
    @POST("Rider/MaterialOrders")
    Call<AssignedMaterialOrdersApi> mAssignedMaterialOrdersApi(@Field("Agent_Unique")String myAgent_Unique);


    //    Order/CollectMOrder
    @POST("Order/CollectMOrder")
    Call<CollectMOrderListModelSubmitApi> mSubmitMOrderApi(@Body CollectMOrderList collectMOrderList);



/**
 * There is no FormUrlEncoded here: the delivery object is sent whole as the request body through
 * the converter, not as form fields, as with the two courier calls below.
 */
@POST("Rider/DeliverOrder")
    Call<DeliverGeneralOrderListApi> mDeliverGeneralOrderListApi(@Body DeliverGeneralOrderList deliverGeneralOrderList);

    //    Delivery/CollectCourier
    @POST("Delivery/CollectCourier")
    Call<CollectCourierListApi> mCollectCourierListApi(@Body CollectCourierList collectCourierList);

    @POST("Delivery/DeliverCourier")
    Call<DeliverCourierListApi> mDeliverCourierListApi(@Body DeliverCourierList deliverCourierList);


// User Api Fom Here......




// General Order Api Start From Here...

    @FormUrlEncoded
    @POST("Vendor/VOData")
    Call<CompanyOrderDetailApi> mCompanyOrderDataApi(@Field("Company_Code")String myCompany_Code,
                                                     @Field("Order_Id") String myOrder_Id);


 // General Order Api Fom Here...



    @FormUrlEncoded
    @POST("List/CheckMaterial")
    Call<CheckMaterialItemApi> mCheckMaterialApi(@Field("Material_Code")String myMaterial_Code);

    /**
     * Sends the single form field Member_Unique, and the reply is parsed as CustomerVerifyApi.
     */
    @FormUrlEncoded
    @POST("Rider/CustomerVerify")
    Call<CustomerVerifyApi> mCustomerVerifyApi(@Field("Member_Unique")String myMember_Unique);


}

/*
 * Declares the Retrofit calls to the barber API. Each method maps an HTTP verb and a relative
 * path, resolved against the Retrofit instance's base URL, to a Call that the caller executes or
 * enqueues. Every method except login takes the token as the Authorization header value exactly as
 * passed, so any scheme prefix must already be in the string. Ids are substituted into the paths
 * as ints. The nested classes are request bodies whose public fields are serialized by the
 * configured converter.
 */
package com.pritafen.barberkingapp.api.endpoints;

import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.CashierData;
import com.pritafen.barberkingapp.model.ComingAppointments;
import com.pritafen.barberkingapp.model.CreateAppointment;
import com.pritafen.barberkingapp.model.Dashboard;
import com.pritafen.barberkingapp.model.Posts;
import com.pritafen.barberkingapp.model.PreviousAppointments;
import com.pritafen.barberkingapp.model.Profile;
import com.pritafen.barberkingapp.model.Services;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface Endpoints {
    /**
     * Login is the only call sent without an Authorization header; it returns the same
     * AuthResponse type that AccessToken reads its token from.
     */
    @Headers("Content-Type: application/json")
    @POST("barber/login")
    Call<AuthResponse> login(@Body LoginRequest request);

    @POST("barber/logout")
    Call<AuthResponse> logout(@Header("Authorization") String authToken);

    @GET("barber/dashboard")
    Call<Dashboard> getWidget(@Header("Authorization") String authToken);

    /**
     * This and getProfile2 hit two different paths but are parsed into the same Profile model.
     */
    @GET("barber/profile/edit")
    Call<Profile> getProfile(@Header("Authorization") String authToken);

    @GET("barber/profile")
    Call<Profile> getProfile2(@Header("Authorization") String authToken);

    @GET("barber/appointments/comingAppointments")
    Call<ComingAppointments> getAppointments(@Header("Authorization") String authToken);

    @Headers("Content-Type: application/json")
    @POST("barber/profile/update")
    Call<Profile> profileUpdate(@Header("Authorization") String authToken, @Body ProfileRequest profileRequest);

    /**
     * Starting an appointment returns ComingAppointments, while finishing and paying return
     * CreateAppointment.
     */
    @POST("barber/appointments/{appointment_id}/start")
    Call<ComingAppointments> startAppointment(@Header("Authorization") String authToken, @Path("appointment_id") int appointment_id);

    @POST("barber/appointments/{appointment_id}/finish")
    Call<CreateAppointment> endAppointment(@Header("Authorization") String authToken, @Path("appointment_id") int appointment_id);

    /**
     * The appointment id goes into the path and the Payment object goes into the body; no explicit
     * Content-Type is declared here, so the converter's default applies.
     */
    @POST("barber/appointments/{appointment_id}/pay")
    Call<CreateAppointment> makePayment(@Header("Authorization") String authToken, @Path("appointment_id") int appointment_id, @Body Payment payment);

    @GET("barber/appointments/{appointment_id}/allCashiers")
    Call<CashierData> getCashier(@Header("Authorization") String authToken, @Path("appointment_id") int appointment_id);

    @GET("barber/appointments/create")
    Call<CreateAppointment> createNew(@Header("Authorization") String authToken);

    /**
     * The body comes before the header here, which is harmless because Retrofit binds parameters
     * by their annotations, not by their position.
     */
    @Headers("Content-Type: application/json")
    @POST("barber/appointments/store")
    Call<CreateAppointment> createAppointment(@Body Appointment appointment,@Header("Authorization") String authToken);

    /**
     * The body carries service price ids, wrapped so the server receives them under the
     * services_price_id key.
     */
    @Headers("Content-Type: application/json")
    @POST("barber/appointments/{appointment_id}/storeService")
    Call<CreateAppointment> addServiceSelectedAppointment(@Header("Authorization") String authToken, @Path("appointment_id") int appointment_id, @Body AddServiceRequest services);

    @Headers("Content-Type: application/json")
    @POST("barber/appointments/{appointment_id}/storeProduct")
    Call<CreateAppointment> addProductSelectedAppointment(@Header("Authorization") String authToken,@Path("appointment_id") int appointment_id, @Body AddProductRequest products);

    /**
     * The path id here is a service id, not an appointment id.
     */
    @POST("barber/appointments/deleteService/{service_id}")
    Call<Services> deleteService(@Header("Authorization") String authToken, @Path("service_id") int service_id);

    @GET("barber/appointments/previousAppointments")
    Call<PreviousAppointments> getPrevious(@Header("Authorization") String authToken);

    @GET("barber/appointments/{id}/show")
    Call<PreviousAppointments> viewPrev(@Header("Authorization") String authToken, @Path("id") int id);

    @GET("barber/posts")
    Call<Posts> getAllPosts(@Header("Authorization") String authToken);

    /**
     * The content part is named by its annotation, while the MultipartBody.Part for the image must
     * carry its own form name and filename.
     */
    @Multipart
    @POST("barber/posts")
    Call<ResponseBody> addPost(@Header("Authorization") String authToken, @Part("content") RequestBody content, @Part MultipartBody.Part avatar);

    @Multipart
    @POST("barber/profile/updateImage")
    Call<ResponseBody> profileImageUpdate(@Header("Authorization") String authToken, @Part MultipartBody.Part photo);



    /**
     * Body for login, with email and password sent as plain fields.
     */
    class LoginRequest {

        public LoginRequest(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public String email;
        public String password;

    }

    class ProfileRequest {

        public ProfileRequest(String username, String first_name, String last_name, String email, String password, String phone) {
            this.username = username;
            this.first_name = first_name;
            this.last_name = last_name;
            this.email = email;
            this.password = password;
            this.phone = phone;
        }

        public String username;
        public String first_name;
        public String last_name;
        public String email;
        public String password;
        public String phone;

    }

    /**
     * The constructor takes not_paid first and cashier_id second, the reverse of the field order.
     */
    class Payment {

        public Payment(String not_paid, int cashier_id) {
            this.cashier_id = cashier_id;
            this.not_paid = not_paid;
        }

        public int cashier_id;
        public String not_paid;

    }

    /**
     * The service and product id lists are stored by reference, so changes made to them before the
     * call is serialized end up in the request.
     */
    class Appointment {

        public Appointment(boolean kids, boolean vip, String customer_name, ArrayList<Integer> services, ArrayList<Integer> products ) {
            this.kids = kids;
            this.vip = vip;
            this.customer_name = customer_name;
            this.services = services;
            this.products = products;
        }

        public boolean kids;
        public boolean vip;
        public String customer_name;
        public ArrayList<Integer> services;
        public ArrayList<Integer> products;

    }

    /**
     * Holds the ids of service prices, not service ids.
     */
    class AddServiceRequest {

        public AddServiceRequest(ArrayList<Integer> services_price_id) {
            this.services_price_id = services_price_id;
        }

        public ArrayList<Integer> services_price_id;

    }

    class AddProductRequest {

        public AddProductRequest(ArrayList<Integer> products) {
            this.products = products;
        }

        public ArrayList<Integer> products;

    }

    /**
     * addPost sends its content and image as separate multipart parts rather than as this object.
     */
    class AddPostRequest {

        public AddPostRequest(String content, String status, RequestBody avatar) {
            this.content = content;
            this.status = status;
            this.avatar = avatar;
        }

        public String content;
        public String status;
        public RequestBody avatar;

    }


}

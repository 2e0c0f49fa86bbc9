/*
 * Shows the signed-in barber's profile and lets them replace its avatar. onCreate binds the views
 * and requests the profile with the stored token, then fills the avatar, name and email when the
 * reply arrives. Tapping the avatar opens the gallery picker with request code 2. onActivityResult
 * shows the chosen bitmap, compresses the file behind it, posts it as the multipart part "avatar",
 * and returns to the home screen on success. Other taps open settings or previous appointments, or
 * go back.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.model.Profile;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;
import com.pritafen.barberkingapp.view.fragment.PostFragment;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity{
    private static final int REQUEST_GALLERY_CODE = 200;
    private static final int READ_REQUEST_CODE = 300;
    Endpoints endpoints;
    Context context;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity, so an
     * older instance being destroyed after a newer one was created does not wipe the newer
     * reference.
     */
    static ProfileActivity Instance;
    /**
     * Holds the last Base64 string made by BitMapToString and stays empty until that method runs.
     */
    private String Document_img1 = "";
    private static final String TAG = PostFragment.class.getSimpleName();
    public static final String field_image = "photo";
    /**
     * Filesystem path that Tools.picturePath resolved for the last picked image; empty until a
     * pick reaches that step.
     */
    private String picturePath = "";
    /**
     * Last bitmap read from the gallery, shown in the avatar view before the upload starts.
     */
    Bitmap thumbnail;


    /**
     * Avatar view: Picasso fills it from the profile reply, a picked bitmap replaces it, and
     * tapping it calls updateImage.
     */
    @BindView(R.id.profile_image)
    ImageView profile;
    @BindView(R.id.tvName)
    TextView name;
    @BindView(R.id.tvEmail)
    TextView email;



    @OnClick(R.id.tvSettings)
    public void settings(){

        // Opens settings on top of this screen, which stays on the back stack.
        startActivity(new Intent(ProfileActivity.this,SettingsActivity.class));
    }

    @OnClick(R.id.ibBack)
    public void Back(){

    onBackPressed();


    }
    @Override
    public void onBackPressed(){

        super.onBackPressed();

    }

    @OnClick(R.id.tvPrevClients)
    public void viewPrevious(){

        startActivity(new Intent(ProfileActivity.this,PreviousAppointmentsActivity.class));

    }

    @OnClick(R.id.profile_image)
    public void updateImage(){

        // ACTION_PICK over external images lets the user choose one picture, whose content Uri
        // comes back as the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 must match the check in onActivityResult, or the picked image is ignored.
        startActivityForResult(intent, 2);

    }

    @Override
    protected boolean actionBarBackButton() {
        return true;
    }
    private Uri uri;

    // Shows the picked image and uploads it as the barber's new avatar.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);


        // Only the avatar's picker (request 2) answers here. A cancelled pick usually comes back
        // with no data, so nothing is shown or uploaded.
        if (requestCode == 2 && data != null) {
            Uri filePath = data.getData();
            try {
                // Reads the full-size image through the content resolver; if that fails, an error
                // toast is shown and the method returns before anything is uploaded.
                thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
            }
            catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.picture_error, Toast.LENGTH_LONG).show();
                return;
            }
            profile.setImageBitmap(thumbnail);

            Uri returnUri = data.getData();

            try {
                // Compressor works on a File.
                picturePath = Tools.picturePath(this, returnUri);
                File file = new File(picturePath);
                // The compressed copy becomes the request body, while the form part below still
                // carries the original file's name. An IOException from the path lookup or the
                // compression only shows a toast and leaves the picked bitmap on screen.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                            new Compressor(this).compressToFile(file));
                    MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);

                        endpoints = Api.getEndpoints();
                        // The header is "Bearer " followed by the token stored in shared
                        // preferences at sign-in.
                        endpoints.profileImageUpdate("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken(),avatar).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                // Retrofit calls onResponse for any HTTP status: an error status
                                // is told here, and a success returns to home with the "upload"
                                // extra. CLEAR_TOP drops the activities stacked above an existing
                                // home screen.
                                if (Api.failed(ProfileActivity.this, response)) return;
                                Intent intent = new Intent(getApplicationContext(), HomeNavigationActivity.class);
                                intent.putExtra("upload", getString(R.string.update));
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                // finish closes this screen even when no home screen was below it
                                // for CLEAR_TOP to clear.
                                finish();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // No response arrived, so an error is shown while the picked image
                                // stays in the view even though nothing was saved.
                                Api.connectionError(ProfileActivity.this);
                            }
                        });


                    }
                catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.picture_error, Toast.LENGTH_LONG).show();
                }

        }
    }



    /**
     * Encodes as JPEG at quality 100, then as Base64 with DEFAULT flags, which wrap lines. The
     * result is stored in Document_img1 and also returned.
     */
    public String BitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte [] b = baos.toByteArray();
        Document_img1 = Base64.encodeToString(b, Base64.DEFAULT);
        return Document_img1;
    }

    /**
     * Scales the bitmap so its longer side equals maxSize and keeps the aspect ratio. For example,
     * 4000x3000 with maxSize 1000 gives a ratio of 1.333, so width becomes 1000 and height
     * (int)(1000/1.333) = 750. Square and portrait images take the else branch, so their height
     * becomes maxSize. Smaller images are scaled up the same way.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps a static reference to the most recently created instance, until it is destroyed.
        Instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and the callbacks below write to those views.
        ButterKnife.bind(this);

        endpoints = Api.getEndpoints();

        // The request runs on each creation of the activity, including recreation after a
        // rotation.
        endpoints.getProfile("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken()).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                // When Api.failed reports the response, the views keep what the layout gave them.
                if (Api.failed(ProfileActivity.this, response)) return;
                Picasso.get().load(response.body().getData().getAvatar()).into(profile);

                // First and last name joined by a single space.
                name.setText(response.body().getData().getFirstName()+" "+response.body().getData().getLastName());
                email.setText(response.body().getData().getEmail());

            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                Api.connectionError(ProfileActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Instance == this) Instance = null;
    }
}

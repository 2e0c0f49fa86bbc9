/*
 * Creates a post from a picked gallery image and a caption. Tapping the image opens the picker;
 * onActivityResult shows the chosen bitmap and records its file path. Posting requires that path:
 * it compresses the file, sends it as the multipart part "avatar" with the caption as a form
 * field, and on success returns to HomeNavigationActivity with an upload message.
 */
package com.pritafen.barberkingapp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritafen.barberkingapp.R;
import com.pritafen.barberkingapp.api.Api;
import com.pritafen.barberkingapp.api.endpoints.Endpoints;
import com.pritafen.barberkingapp.model.AuthResponse;
import com.pritafen.barberkingapp.utils.Tools;
import com.pritafen.barberkingapp.view.BaseActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePostActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnPost)
    Button btnPost;
    @BindView(R.id.IdProf)
    ImageView IDProf;
    @BindView(R.id.comment)
    EditText text;
    @BindView(R.id.cameraIcon)
    ImageView icon;
    Endpoints endpoints;

    /**
     * The picked image decoded for display only; the upload reads the file at picturePath instead.
     */
    Bitmap thumbnail;
    /**
     * Request code sent with the picker intent.
     */
    public static final int PICK_PHOTO_CODE = 1046;
    /**
     * Empty until a photo is picked, then the picked file's path.
     */
    private String picturePath = "";

    @OnClick(R.id.btnPost)
    public void postImage() {
        String comment = text.getText().toString().trim();
        // Without a picked file nothing is sent; the user sees picture_error instead.
        if (picturePath.isEmpty()) {
            Toast.makeText(this, R.string.picture_error, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            File filesDir = new File(picturePath);

            // Compressor writes a compressed copy and the request body carries that copy. A read
            // or write failure raises IOException, which the catch below reports with the same
            // toast.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), new Compressor(this).compressToFile(filesDir));
            // The part keeps the picked file's name even though its content is the compressed
            // copy.
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", filesDir.getName(), reqFile);
            // Sent as a plain form field, and it may be empty, since only the picture is required.
            RequestBody caption = RequestBody.create(MultipartBody.FORM, comment);
            endpoints = Api.getEndpoints();
            endpoints.addPost("Bearer " + AuthResponse.GetFromSharedPrefs(this).getData().getBarber().getToken(), caption, body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (Api.failed(CreatePostActivity.this, response)) return;
                    Intent intent = new Intent(getApplicationContext(), HomeNavigationActivity.class);
                    // HomeNavigationActivity gets the upload text under "msg5", and CLEAR_TOP
                    // returns to any instance already in the task rather than stacking another
                    // one.
                    intent.putExtra("msg5", getString(R.string.upload));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Api.connectionError(CreatePostActivity.this);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.picture_error, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.IdProf)
    public void uploadPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // resolveActivity is null when no installed app can handle the pick, and the tap then does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PICK_PHOTO_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick normally returns no data, so the current image and path are kept.
        if (data != null) {
            Uri photoUri = data.getData();

            try {
                // If decoding throws, picturePath stays as it was and thumbnail keeps its previous
                // value (null on a first pick), which is what the image view then shows.
                thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                // The upload builds a File from the path.
                picturePath = Tools.picturePath(this, photoUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            IDProf.setImageBitmap(thumbnail);
            // Hides the camera icon once an image has been chosen.
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean actionBarBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_post);
        ButterKnife.bind(this);
        initToolbar();


    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        setTitle("");
        Tools.setSystemBarColor(this, R.color.dark_blue_2);
    }
}

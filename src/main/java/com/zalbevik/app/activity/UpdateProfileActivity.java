/*
 * Edits the signed-in user's name, surname, email and avatar, starting from the user and profile
 * objects stored in preferences. A chooser dialog leads to a gallery or camera pick, which comes
 * back through alertReturned and then onActivityResult; the picked file path is stored in the
 * user's avatar and previewed. On submit the fields are validated, a non-empty avatar path is
 * compressed on an IO thread, and a multipart update is sent. Success writes the user and profile
 * back to preferences and closes the screen with RESULT_OK.
 */
package com.zalbevik.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.contract.AlertSelector;
import com.zalbevik.app.databinding.ActivityUpdateProfileBinding;
import com.zalbevik.app.fragment.AlertDialogFragment;
import com.zalbevik.app.helper.ValidatorHelper;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.model.general.User;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileActivity extends BaseToolBarActivity implements AlertSelector {

    private ActivityUpdateProfileBinding binding;
    /**
     * Loaded in initializeUi and changed in place: onActivityResult stores the picked image path
     * in its avatar, and updateProfile overwrites the names and email before sending.
     */
    private User currUser;
    private AlertDialogFragment alertDialogFragment;
    @Nullable
    private Disposable disposable;
    /**
     * True when the current avatar came from the camera, false for the gallery; it is passed to
     * the resize step on submit.
     */
    private boolean isCamera = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, because the window is themed when it is
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi() {
        binding = ActivityUpdateProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(getString(R.string.my_profile));

        ValidatorHelper helper = new ValidatorHelper(this);

        currUser = mPreference.getUserData();

        ProfileItem profileItem = mPreference.getProfileData();

        // Built once, with this activity, which implements AlertSelector, as the first argument;
        // the gallery or camera choice comes back through alertReturned.
        alertDialogFragment = AlertDialogFragment.newInstance(this, null, getString(R.string.upload),
                getString(R.string.select_source), getString(R.string.gallery), getString(R.string.camera),
                R.drawable.ic_gallery, R.drawable.ic_camera);

        binding.nameEt.setText(profileItem.getName());
        binding.lastnameEt.setText(profileItem.getSurname());
        binding.emailEt.setText(profileItem.getEmail());

        binding.addImageButton.setOnClickListener(v -> alertDialogFragment.show(getSupportFragmentManager(), "upload-image"));
        binding.forgotPasswordButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            intent.putExtra("step", 3);
            intent.putExtra("isForgot", false);
            intent.putExtra("phoneNumber", currUser.getUsername());
            startActivity(intent);
        });
        binding.submitButton.setOnClickListener(v -> {
            if (!helper.isTextFieldFilled(binding.nameEt, binding.nameLayout)) return;
            if (!helper.isTextFieldFilled(binding.lastnameEt, binding.lastnameLayout)) return;
            if (!helper.isEmailValid(binding.emailEt, binding.emailLayout, false)) return;

            // An empty avatar sends the update with an empty image path, so no image part is
            // attached. Otherwise the compressed file's path is handed to updateProfile on the
            // main thread. A compression error only shows a toast and sends nothing.
            if (currUser.getAvatar().isEmpty()) {
                updateProfile("");
            } else {
                // Compress the picked image off the main thread, then upload with the resulting file path
                disposable = Observable
                        .fromCallable(() -> AppUtils.resizeAndCompressImageBeforeSend(this, currUser.getAvatar(), "image-profile", isCamera))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateProfile,
                                error -> DialogUtils.showToast(this, getString(R.string.err_image_upload)));
            }

        });

        // Only the name field clears its error when it loses focus; surname and email keep theirs
        // until the next validation.
        binding.nameEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                binding.nameLayout.setError(null);
                binding.nameEt.setError(null);
                binding.nameEt.clearFocus();
            }
        });

        // The stored profile avatar is appended to a fixed host and loaded with a circular crop.
        // When it is empty, the layout's default image stays.
        if (!profileItem.getAvatar().equals("")) {
            Glide.with(this)
                    .load("https://shop.example" + profileItem.getAvatar())
                    .fitCenter()
                    .placeholder(R.drawable.ic_profile_circle)
                    .error(R.drawable.ic_profile_circle)
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.profileUserIv);
        }

    }


    /**
     * Sends id, names and email as text/plain parts, plus an optional image part, using the stored
     * access token.
     */
    private void updateProfile(String image) {
        // When offline, only a toast is shown; the progress view and the submit button are left as
        // they are.
        if (!NetworkUtil.isConnected(this)) {
            DialogUtils.showNoNetworkToast(this);

            return;
        }

        Log.d("PROFILEURL", image);

        AnimUtils.fadeIn(binding.progressView);
        binding.submitButton.setEnabled(false);

        // The form values go into currUser before sending, so the same object is what gets saved
        // to preferences on success.
        currUser.setFirstName(binding.nameEt.getText() == null ? "" : binding.nameEt.getText().toString());
        currUser.setLastName(binding.lastnameEt.getText() == null ? "" : binding.lastnameEt.getText().toString());
        currUser.setEmail(binding.emailEt.getText()!= null ? binding.emailEt.getText().toString() : "");

        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currUser.getId()));
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), currUser.getFirstName());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), currUser.getLastName());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), currUser.getEmail());

        MultipartBody.Part avatar = null;
        // An image part named avatar is built only for a non-empty path that points to an existing
        // file; otherwise avatar stays null.
        if (!image.isEmpty()) {
            File file = new File(image);
            if (file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                avatar = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
            }
        }

        NetworkUtil.enqueueCall(mApis.updateProfile(mPreference.getAccessToken(), id, firstName, lastName, email, avatar),
                new Callback<ObjectResponse<User>>() {
                    @Override
                    public void onResponse(Call<ObjectResponse<User>> call, Response<ObjectResponse<User>> response) {
                        if (isDestroyed()) return;
                        if (response.body() == null) return;
                        AnimUtils.fadeOut(binding.progressView);
                        // Only a success status changes stored data. If a result is present, the
                        // server's avatar value replaces the local file path before saving.
                        if (response.body().statusSuccess()) {

                            if (response.body().getResult() != null) {
                                currUser.setAvatar(response.body().getResult().getAvatar());
                            }

                            mPreference.setUserData(currUser);

                            // The stored profile is reloaded and patched from currUser rather than
                            // rebuilt, so its other fields are kept.
                            ProfileItem item = mPreference.getProfileData();
                            item.setAvatar(currUser.getAvatar());
                            item.setEmail(currUser.getEmail());
                            item.setName(currUser.getFirstName());
                            item.setSurname(currUser.getLastName());
                            item.setUser(currUser);
                            mPreference.setProfileData(item);

                            DialogUtils.showToast(UpdateProfileActivity.this, getString(R.string.profile_updated));
                            // The result is set before leaving so the caller receives RESULT_OK
                            // when this screen closes.
                            setResult(RESULT_OK);
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onFailure(Call<ObjectResponse<User>> call, Throwable t) {
                        if (isDestroyed()) return;
                        AnimUtils.fadeOut(binding.progressView);
                        DialogUtils.showErrorToast(UpdateProfileActivity.this, t);
                        binding.submitButton.setEnabled(true);
                        checkToken(t);
                    }
                });
    }

    @Override
    public void alertReturned(boolean isGallery) {
        // Gallery picks use a single-image folder picker with no camera tile. The camera needs the
        // CAMERA permission, and if it is missing, CAMERA and storage read are requested with
        // request code 1.
        if (isGallery) {
            ImagePicker.create(this)
                    .folderMode(true)
                    .single()
                    .showCamera(false)
                    .start(AppConstants.GALLERY_APP);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.cameraOnly().start(this, AppConstants.CAMERA_APP);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, which is CAMERA in the request above, decides whether the camera
        // opens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.cameraOnly().start(this, AppConstants.CAMERA_APP);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.GALLERY_APP) {
                List<Image> images = ImagePicker.getImages(data);
                if (images == null) {
                    DialogUtils.showToast(this, getString(R.string.err_cant_get_data));
                    return;
                }
                if(images.size()==1) {
                    // The file path goes into currUser's avatar for the later compression and
                    // upload, while the content URI drives the preview.
                    Uri selectedImageUri = Uri.parse(images.get(0).getPath());
                    currUser.setAvatar(selectedImageUri.toString());
                    loadUserImage(images.get(0).getUri().toString());
                    Log.d("PROFILEURL", "Image: " + currUser.getAvatar());
                    Log.d("PROFILEURL", "Image2: " + images.get(0).getUri());
                }
                // isCamera is reset to false even when the picker returned a list that is not
                // exactly one image.
                isCamera = false;
            } else if (requestCode == AppConstants.CAMERA_APP) {
                Image image = ImagePicker.getFirstImageOrNull(data);
                if (image == null) {
                    DialogUtils.showToast(this, getString(R.string.err_cant_get_data));
                    return;
                }
                Uri selectedImageUri = Uri.parse(image.getPath());
                currUser.setAvatar(selectedImageUri.toString());
                loadUserImage(image.getUri().toString());
                isCamera = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadUserImage(String url) {
        // Glide refuses to start a load for a destroyed activity, so the preview is skipped after
        // destruction.
        if (isDestroyed()) return;
        Glide.with(this).load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .circleCrop()
                .into(binding.profileUserIv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery of a pending compression result, so updateProfile does not run
        // after the activity is gone.
        if (disposable != null) disposable.dispose();
    }

}

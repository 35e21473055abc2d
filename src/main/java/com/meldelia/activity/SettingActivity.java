/*
 * Shows and edits the signed-in user's profile. onCreate fills the form from SharedPreferences,
 * colours it with design values stored there, and asks the server which fields are mandatory,
 * keeping the answer in hashMapFieldSetting. Tapping the photo goes through a permission check and
 * a gallery-or-camera choice; both paths write the picture into mFileTemp, startCrop crops it into
 * a cache file, and that file waits in fileList until uploadProfile sends it with the text fields
 * as a multipart request. Logout signs out of Google, resets local session values and restarts at
 * FirstDialogActivity. Retry repeats the upload for code 1 and the logout for code 2, the same
 * codes the click handlers pass to AppConstant.isConnected.
 */
package com.meldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.CustomMultipartRequest;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySettingBinding;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.utility.volley.VolleySingleton;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lyft.android.scissors.CropView;
import com.nileshsalunkhe.iconbadge.ShortcutBadger;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingActivity extends AppCompatActivity implements InternetConnection, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onCreate with enableAutoManage, so it connects and disconnects along with this
     * activity. logoutUser uses it to sign the user out of Google.
     */
    private GoogleApiClient mGoogleApiClient;
    ActivitySettingBinding binding;
    Context context = this;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Gallery is 1
     * and camera is 2, so they must stay distinct.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    /**
     * Code sent with the runtime permission request built by getAllPermission.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * Content URI that FileProvider gives for mFileTemp. Only takePicture sets it, and
     * onActivityResult checks it before cropping a camera result.
     */
    Uri mImageCaptureUri = null;
    AlertDialog alertDialog;
    /**
     * Crop dialog built by startCrop. Both the close icon and a finished crop dismiss it.
     */
    Dialog mpd = null;
    /**
     * Holds at most the one latest cropped file, because it is cleared before each add. It is
     * handed to CustomMultipartRequest as the "image" part. It is cleared after any server
     * response, so a later save sends no photo unless a new one has been cropped.
     */
    ArrayList<File> fileList = new ArrayList<>();
    /**
     * Shared scratch file. The gallery copy and the camera output both land here, and the crop
     * view loads from it. It is chosen once in onCreate.
     */
    File mFileTemp;
    /**
     * Collects the subscriptions that startCrop creates for each crop.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Headers for the multipart upload. The Authorization value is read once in onCreate, so a
     * token changed in preferences later is not seen until the activity is created again.
     */
    Map<String, String> mHeaderPart = new HashMap<>();
    /**
     * Text parts for uploadProfile. Because it is a field, each save overwrites the same keys
     * instead of building a new map.
     */
    Map<String, String> mStringPart = new HashMap<>();
    LoadingDialog loadingDialog;
    private String TAG=SettingActivity.class.getSimpleName();
    private Boolean isSocial=false;
    /**
     * Server field settings keyed by the lower-cased field code, filled asynchronously by
     * getFieldValidation. Until that response arrives, or if it fails, the map is empty. Every
     * validation helper then returns false, so isRequestValidNew accepts the whole form.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is applied before the content view is set.
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // DatabaseAdapter.init() runs before configureActionBar, which reads the title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        // The field-settings request starts before the form is filled. Its callback updates the
        // hints whenever it arrives, independent of the rest of onCreate.
        getFieldValidation();

        // Setting GOOGLE Sign in....
        GoogleSignInOptions
                gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage makes this activity both the lifecycle owner and the failure listener.
        // onConnectionFailed is empty, so connection failures have no visible effect.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Missing preference gives an empty Authorization header rather than none.
        mHeaderPart.put("Authorization", SharedPreferencesManager.getStringValue(context, "Authorization", ""));
        //Initialise VolleySingleton
        VolleySingleton.getInstance().init(getApplicationContext());

        // Temp photo file on external storage when mounted, otherwise in the app's files dir
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "my_dp.jpg");
        } else {
            // takePicture passes this file to FileProvider.getUriForFile, which throws
            // IllegalArgumentException when the provider's configured paths do not cover the
            // location picked here. Both branches therefore need to be covered.
            mFileTemp = new File(getFilesDir(), "my_dp.jpg");
        }

        binding.relChangepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChangePasswordActivity.class));
            }
        });

        binding.relHowwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HowtoWorkActivity.class));
            }
        });

        binding.relLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code 2 links this connectivity check to the logout branch of Retry.
                if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 2))
                    logoutUser();

            }

        });


        // For a stored provider of google or facebook, compared ignoring case, the change-password
        // row is hidden and isSocial is set. Any other value, including the empty default, keeps
        // the row.
        String LoginProvider=SharedPreferencesManager.getStringValue(context,AppConstant.LoginAPIKeys.PROVIDER.getKey(),"");
        if(LoginProvider.equalsIgnoreCase("google") || LoginProvider.equalsIgnoreCase("facebook")){
            binding.relChangepassword.setVisibility(View.GONE);
            isSocial=true;
            Log.e("TEst;fd,wdf","False");
                }
        setData();
        setTheme();
        binding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On API 23 and above, all three permissions must already be granted to open the
                // picker. Otherwise getAllPermission asks for them and this tap opens nothing.
                // Below 23, permissions are granted at install time and the chooser opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startDialog();
                    } else {
                        // get All permissions....[Start]
                        getAllPermission();
                    }
                } else {
                    startDialog();
                }

            }
        });

        binding.navigationLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save action. && short-circuits, so validation runs and shows its toasts only
                // when AppConstant.isConnected returns true. Code 1 links it to the upload branch
                // of Retry.
                if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 1) && isRequestValidNew())
                    uploadProfile();

            }
        });

        binding.tvGotpat.setOnClickListener(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View v) {
                // Opens WebServices.XTRM_SIGNUP in whatever app handles ACTION_VIEW for that URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(WebServices.XTRM_SIGNUP));
                startActivity(i);
            }
        });

        // The watcher is attached after setData has already put the stored phone number in the
        // box. That initial text is therefore not passed through PhoneNumberTextWatcher; only
        // later edits are.
        binding.phoneText.addTextChangedListener(new PhoneNumberTextWatcher(binding.phoneText));

    }

    // To configure the action bar....
    private void configureActionBar() {
        // The title comes from the local database for the stored company code, or "0000" when none
        // is stored. A literal "null" string or an empty result falls back to R.string.profile.
        String title = DatabaseAdapter.getInstance().getTitleName("scr_title_profile", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!title.equals("null") && !title.isEmpty())
            binding.navigationLayout.textTitle.setText(title);
        else
            binding.navigationLayout.textTitle.setText(getString(R.string.profile));
        // textRight is the save action wired in onCreate, so it must be visible on this screen.
        binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Each box gets its stored value, and a missing key becomes empty text. The photo source is
     * then picked from the stored logo and provider.
     */
    private void setData() {
        binding.fnameText.setText(SharedPreferencesManager.getStringValue(context, "firstname", ""));
        binding.lnameText.setText(SharedPreferencesManager.getStringValue(context, "lastname", ""));
        binding.emailText.setText(SharedPreferencesManager.getStringValue(context, "email", ""));
        binding.phoneText.setText(SharedPreferencesManager.getStringValue(context, "phone", ""));
        binding.streetTopText.setText(SharedPreferencesManager.getStringValue(context, "street1", ""));
        binding.streetBottomText.setText(SharedPreferencesManager.getStringValue(context, "street2", ""));
        binding.cityText.setText(SharedPreferencesManager.getStringValue(context, "city", ""));
        binding.stateText.setText(SharedPreferencesManager.getStringValue(context, "state", ""));
        binding.zipText.setText(SharedPreferencesManager.getStringValue(context, "zip", ""));
        binding.patText.setText(SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));

        // A logo URL containing "default-user-image" means no photo has been uploaded. Social
        // logins then show the provider picture stored as pic_image, with Picasso's memory cache
        // bypassed in both directions. Other logins show the bundled default drawable.
        if (SharedPreferencesManager.getStringValue(context, "logo", "").contains("default-user-image")) {
            String provider=SharedPreferencesManager.getStringValue(context,AppConstant.LoginAPIKeys.PROVIDER.getKey(),"");

            if(provider.equalsIgnoreCase("facebook") || provider.equalsIgnoreCase("google")){
                String url = SharedPreferencesManager.getStringValue(context, "pic_image", "");
                Log.e(TAG, "Profile Image: "+url );
                // Both callbacks hide the spinner, so it goes away whether the picture loads or
                // fails.
                Picasso.with(context).load(url).placeholder(R.drawable.default_manage_profile).memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE).into(binding.imgProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });

            }else {
                Picasso.with(context).load(R.drawable.default_manage_profile).placeholder(R.drawable.default_manage_profile).into(binding.imgProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });

            }

        } else {
            // Otherwise the stored logo URL is loaded with Glide as a bitmap. Both listener
            // methods return false, which leaves Glide's own handling in place (setting the
            // resource or the error/placeholder), and each hides the spinner.
            Glide.with(context).load(SharedPreferencesManager.getStringValue(context, "logo", "")).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    binding.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    binding.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).placeholder(R.drawable.default_manage_profile).into(new BitmapImageViewTarget(binding.imgProfile) {
                @Override
                protected void setResource(Bitmap resource) {
                    // setResource is overridden so the bitmap is wrapped in a circular
                    // RoundedBitmapDrawable instead of being set as a plain square image.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    binding.imgProfile.setImageDrawable(circularBitmapDrawable);
                }
            });

        }

        // "Get PATXXX Here" is 15 characters long (4 + 6 + 5), so the span from 0 to 15 colours
        // the whole text. Color.parseColor throws IllegalArgumentException unless the stored
        // textbox colour is a parseable colour string.
        Spannable word = new SpannableString("Get PATXXX Here");
        word.setSpan(new ForegroundColorSpan(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""))), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvGotpat.setText(word);

    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select an Image"), REQUEST_CODE_GALLERY);
    }

    private void takePicture() {

        // EXTRA_OUTPUT makes the camera app write the full image through the content URI into
        // mFileTemp. onActivityResult therefore never reads image data from the returned intent.
        // The authority, the package name plus ".provider", must equal the one the FileProvider is
        // registered under.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            mImageCaptureUri = FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".provider", mFileTemp);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            // When no camera app can handle the intent, the exception is only printed and no
            // capture starts.
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, leaving mFileTemp and fileList as they were.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            case REQUEST_CODE_GALLERY:

                if (data.getData() != null) {
                    try {
                        // The picked content is streamed into mFileTemp so that both sources give
                        // startCrop the same file. Any failure while opening or copying is logged,
                        // and no crop dialog opens.
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        AppConstant.copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        if (mFileTemp != null) {
                            startCrop();
                        } else {
                            Log.e("TAG", "Null");
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "Exception: " + e.getMessage());
                    }
                } else Toast.makeText(context, "Select an image from the Gallery", Toast.LENGTH_LONG).show();
                break;

            case REQUEST_CODE_TAKE_PICTURE:

                Log.e("TAG", "Starts For Crop: ");
                // The camera has already written the photo to mFileTemp. A non-null
                // mImageCaptureUri shows that takePicture got as far as building the output URI.
                if (mImageCaptureUri != null) {
                    if (mFileTemp != null) {
                        startCrop();
                    }
                } else Toast.makeText(context, "capture an image using camera", Toast.LENGTH_LONG).show();
                break;
        }
    }

    public void startDialog() {

        // Two-button chooser: the positive button opens the gallery and the negative one the
        // camera. Both routes end in onActivityResult and then startCrop.
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(context);
        myAlertDialog.setTitle("Select Photo");
        myAlertDialog.setMessage("How would you like to add photo?");

        myAlertDialog.setPositiveButton("Gallery",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        openGallery();
                    }
                });
        myAlertDialog.setNegativeButton("Camera",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        takePicture();
                    }
                });
        myAlertDialog.show();

    }

    public void getAllPermission() {
        // addPermission puts each ungranted permission into permissionsList. When it returns
        // false, the permission's readable name also goes into permissionsNeeded, and those names
        // build the dialog text.
        List<String> permissionsNeeded = new ArrayList<>();
        final List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
                permissionsNeeded.add("Camera");
            }
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read External Storage");
            }
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Write External Storage");
            }
            // Nothing happens when all three are granted. Example: camera missing with its
            // rationale flag off and storage granted gives permissionsList = [CAMERA] and
            // permissionsNeeded = ["Camera"]. The dialog then reads "You need to grant access to
            // Camera", and OK sends the request.
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    // Joins the names with ", ". With two entries the message is "You need to
                    // grant access to Camera, Read External Storage".
                    for (int i = 1; i < permissionsNeeded.size(); i++) {
                        message = message + ", " + permissionsNeeded.get(i);
                    }
                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                                    }
                                }
                            });
                }
                else
                {
                    // Every missing permission has its rationale flag on, so the request goes out
                    // without the explanatory dialog.
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

                }
            }
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog and no permission request is made.
        new android.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }

    /**
     * Returns false only when the permission is missing and shouldShowRequestPermissionRationale
     * is false, as before the first request. A missing permission is added to the list whatever
     * the return value. Below API 23 it returns true and adds nothing.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    private void startCrop() {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.cropview_dialog, null);
        final CropView crop_view = view.findViewById(R.id.crop_view);
        ImageView pickButton = view.findViewById(R.id.pick_fab);
        ImageView iv_corp_close = view.findViewById(R.id.iv_corp_close);

        iv_corp_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog discards the crop; fileList keeps whatever it held before.
                mpd.dismiss();

            }
        });
        // The crop view shows the file that the gallery copy or the camera just wrote.
        if (mFileTemp != null)
            crop_view.extensions().load(mFileTemp);

        pickButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A leftover fixed-name cropped.jpg in the cache is deleted. The new output gets
                // "cropped" plus System.currentTimeMillis(), so each crop writes to a distinct
                // file.
                File croppedFile = new File(getCacheDir(), "cropped.jpg");

                if (croppedFile.exists()) {
                    croppedFile.delete();

                }
                croppedFile = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
                // crop().into(file) returns a Future, and Observable.from waits on it.
                // subscribeOn(io) keeps that wait off the main thread, and observeOn returns the
                // callback to the main thread for view updates. The output is a JPEG at quality
                // 100.
                Observable<Void> observable = Observable.from(crop_view.extensions().crop().quality(100).format(Bitmap.CompressFormat.JPEG).into(croppedFile));
                final File finalCroppedFile = croppedFile;
                subscriptions.add(observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {


                                // fileList is cleared first so that only the newest crop is
                                // uploaded. The preview is drawn from that same file.
                                if (finalCroppedFile != null) {
                                    fileList.clear();
                                    fileList.add(finalCroppedFile);
                                    Picasso.with(context).load(finalCroppedFile).into(binding.imgProfile);
                                }
                                mpd.dismiss();

                            }
                        }));

            }
        });


        try {


            mpd = new Dialog(context, R.style.Theme_Dialog);
            mpd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mpd.setContentView(view);
            // Not cancelable, so Back does not close it. Only the close icon or a finished crop
            // dismisses mpd.
            mpd.setCancelable(false);
            mpd.show();
        } catch (Resources.NotFoundException e) {
            // Only a missing style or layout resource is caught here, and then no dialog is shown.
            e.printStackTrace();
        }

    }


    public void uploadProfile() {
        loadingDialog = new LoadingDialog(context, "", false);
        // user_id comes from preferences, and every other part is read from the boxes untrimmed.
        // The email box is not among the parts.
        mStringPart.put(AppConstant.AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        mStringPart.put(AppConstant.AddLeadAPIKeys.FIRSTNAME.getKey(), binding.fnameText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.LASTNAME.getKey(), binding.lnameText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        mStringPart.put(AppConstant.AddLeadAPIKeys.PAT_NUMBER.getKey(), binding.patText.getText().toString());

        // The image goes under part name "image" from fileList. That list may be empty when no new
        // photo was cropped.
        CustomMultipartRequest mCustomMultipartRequest = new CustomMultipartRequest(Request.Method.POST, context, WebServices.EDIT_PROFILE, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                loadingDialog.hide();
                // fileList is cleared after any server response, successful or not.
                fileList.clear();
                try {
                    JSONObject resultObj = new JSONObject(new String(response.data));
                    // success is compared as the string "1". On success,
                    // ResponseParser.UpdateProfileParser receives the raw body and the screen
                    // closes. Otherwise the server's message is shown. A body that is not valid
                    // JSON is only printed, and the screen stays open.
                    if (resultObj.getString("success").equals("1")) {
                        ResponseParser.UpdateProfileParser(context, new String(response.data));
                        finish();
                    } else
                        ResponseParser.showMessage(context, resultObj.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error fileList is kept, so a retry sends the same cropped photo
                // again.
                if (loadingDialog != null)
                    loadingDialog.hide();
                Log.e("onErrorResponse", String.valueOf(error.getMessage()));
            }
        }, fileList, mStringPart, mHeaderPart, "image");
        // The first attempt waits 300,000 ms (five minutes). One retry is allowed, and with a
        // multiplier of 1f Volley adds the current timeout to itself, so the retry waits 600,000
        // ms.
        mCustomMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        VolleySingleton.getInstance().addToRequestQueue(mCustomMultipartRequest);
    }


    // to set the theme of the screen
    private void setTheme() {
        // Reads design values from preferences and applies them to the background, toolbar,
        // underline tints, row borders, and text and hint colours. Missing keys come in as empty
        // strings to the AppConstant helpers.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgSettings, binding.relSettings);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(context, binding.fnameText);
        AppConstant.seteditTextTintLineColor(context, binding.lnameText);
        AppConstant.seteditTextTintLineColor(context, binding.emailText);
        AppConstant.seteditTextTintLineColor(context, binding.passwordText);
        AppConstant.seteditTextTintLineColor(context, binding.phoneText);
        AppConstant.seteditTextTintLineColor(context, binding.streetTopText);
        AppConstant.seteditTextTintLineColor(context, binding.streetBottomText);
        AppConstant.seteditTextTintLineColor(context, binding.cityText);
        AppConstant.seteditTextTintLineColor(context, binding.stateText);
        AppConstant.seteditTextTintLineColor(context, binding.zipText);
        AppConstant.seteditTextTintLineColor(context, binding.patText);
        AppConstant.setRelButtonBorderDrawable(context, binding.relChangepassword);
        AppConstant.setRelButtonBorderDrawable(context, binding.relHowwork);
        AppConstant.setRelButtonBorderDrawable(context, binding.relLogOut);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textChangepassword, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textHowwork, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textLogout, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColorForSettingScreen(context, binding.imgLogout);
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTexColor(binding.fnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.fnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.lnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.lnameText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.patText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.patText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        // Color.parseColor throws IllegalArgumentException for an empty or unparseable value. The
        // button colour and button text colour must therefore be stored before this screen opens.
        binding.imgEdit.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        binding.imgProfile.setBorderColor(
                Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Google sign-out, the WALLET_LOGIN reset and the company's products (fetched again for the
     * next company) are cleared before the server call, so they take effect even when the server
     * logout fails.
     */
    private void logoutUser() {
        Map<String, String> mStringMap = new HashMap<>();
        // The request body carries the stored user_id and the current Firebase instance token.
        mStringMap.put(AppConstant.LogoutAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context,"user_id",""));
        mStringMap.put(AppConstant.LogoutAPIKeys.DEVICETOKEN.getKey(), FirebaseInstanceId.getInstance().getToken());

      String LoginProvider=SharedPreferencesManager.getStringValue(context, AppConstant.LoginAPIKeys.PROVIDER.getKey(),"");

        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        AppConstant.WALLET_LOGIN = "";
        AppConstant.productList.clear();

      new PostApi(mStringMap, WebServices.LOGOUT, Request.Method.POST, context, new OnResultReceived() {
          @Override
          public void onResult(String result) {
              try {
                  JSONObject jsonObject=new JSONObject(result);
                  Toast.makeText(context,jsonObject.optString("message"),Toast.LENGTH_SHORT).show();

                  // After any server reply, the local session keys are reset: user_id is emptied,
                  // pic_image is set to the default drawable's resource id written as a string,
                  // and both unread counters become "0".
                  SharedPreferencesManager.setStringValue(context,"user_id","");
                  SharedPreferencesManager.setStringValue(context, "pic_image",String.valueOf(R.drawable.default_manage_profile));
                  SharedPreferencesManager.setStringValue(context,"unreadCounter","0");
                  SharedPreferencesManager.setStringValue(context,"unreadMessage","0");

              } catch (JSONException e) {
                  e.printStackTrace();
              }
              // Runs even if the reply is not JSON, because it follows the catch. The launcher
              // badge goes to 0, and FirstDialogActivity starts with NEW_TASK | CLEAR_TASK, which
              // removes this task's existing activities so Back cannot return here.
              ShortcutBadger.applyCount(context,0);
              Intent i = new Intent(context, FirstDialogActivity.class);
              i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              startActivity(i);
              finish();
          }

          @Override
          public void onFailed(String message) {

              // On failure only the message is shown. Preferences stay as they were and the screen
              // stays open, but the Google sign-out and the cleared product list from before the
              // call have already taken effect.
              Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
          }
      }, true);


    }

    // Handles Retry button click or action done
    @Override
    public void Retry(int check) {
        // Code 1 repeats the save path and code 2 the logout path, each with its connectivity
        // check. Any other code does nothing.
        if (check == 1) {
            if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 1) && isRequestValidNew())
                uploadProfile();
        } else if (check == 2) {
            if (AppConstant.isConnected(context, SettingActivity.this, binding.activitySetting, 2))
                logoutUser();
        }
    }

    /**
     * Required because onCreate registers this activity with enableAutoManage; nothing is done
     * with the result.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void validationMessage(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }


    private void getFieldValidation() {

        // The company code defaults to "0", and the request path is that code, "/", and
        // AppConstant.ONE.
        String mComanyCode = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.COMPANY_CODE.getKey(), "0");

        new GetFieldValidationApi(mComanyCode + "/" + AppConstant.ONE, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                FieldSettingsModel mFieldSettingsModel = new Gson().fromJson(result, FieldSettingsModel.class);

                // Each setting is stored under its lower-cased code, so a repeated code keeps the
                // last entry. setMandatoryStar runs only after the map is filled.
                for (int i = 0; i < mFieldSettingsModel.getMandatoryFieldSettings().size(); i++) {

                    hashMapFieldSetting.put(mFieldSettingsModel.getMandatoryFieldSettings().get(i).getCode().toLowerCase(),
                            mFieldSettingsModel.getMandatoryFieldSettings().get(i));

                }
                setMandatoryStar();

            }

            // On failure the map stays empty. No hint gets a star and no field is treated as
            // required.
            @Override
            public void onFailed(String message) {

            }
        });

    }

    /**
     * Swaps in the starred hint for each field whose setting value is 1. Fields without a setting,
     * or with any other value, keep the hint from the layout.
     */
    private void setMandatoryStar() {

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()))
            binding.fnameText.setHint(getResources().getString(R.string.first_name_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()))
            binding.lnameText.setHint(getResources().getString(R.string.last_name_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()))
            binding.emailText.setHint(getResources().getString(R.string.email_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()))
            binding.phoneText.setHint(getResources().getString(R.string.phone_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()))
            binding.streetTopText.setHint(getResources().getString(R.string.street_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()))
            binding.streetBottomText.setHint(getResources().getString(R.string.street2_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()))
            binding.cityText.setHint(getResources().getString(R.string.city_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()))
            binding.stateText.setHint(getResources().getString(R.string.state_star));

        if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()))
            binding.zipText.setHint(getResources().getString(R.string.zip_star));


    }

    /**
     * Lookup is exact. Because getFieldValidation lower-cased the keys, a field-code constant that
     * is not lower-case never matches and reads as not mandatory. Only the value 1 counts as
     * mandatory.
     */
    private boolean isMandatory(String SerVerKey) {
        if (hashMapFieldSetting.containsKey(SerVerKey)) {
            if (hashMapFieldSetting.get(SerVerKey).getValue().equals(1))
                return true;
            else
                return false;

        }
        return false;
    }

    /**
     * Checks fields in on-screen order and stops at the first failure, focusing that box, toasting
     * its message and returning false. Example: first name has value 1 and its box holds "   ".
     * That trims to "", and if ValidationManager.isEmptyString reports it empty, firstNameRequired
     * is shown and no later field is checked.
     */
    private boolean isRequestValidNew() {

        if (checkFieldValidation(binding.fnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage(getResources().getString(R.string.firstNameRequired));
            return false;
        } else if (checkFieldLength(binding.fnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.fnameText.requestFocus();
            validationMessage(getResources().getString(R.string.firstNameLength));
            return false;

        }
        if (checkFieldValidation(binding.lnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage(getResources().getString(R.string.lastNameRequired));
            return false;
        }
        else if (checkFieldLength(binding.lnameText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lnameText.requestFocus();
            validationMessage(getResources().getString(R.string.lastNameLength));
            return false;

        }
        if (checkFieldValidation(binding.emailText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;

        } else if (otherFieldValidationReq(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.emailInvalid));
            return false;
        }
        if (checkFieldValidation(binding.phoneText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.phoneText.requestFocus();
            // userRequiredValue is a format string filled with the field's own label. Phone,
            // streets, city, state and zip are checked only for emptiness.
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.phone)));
            return false;

        }

        if (checkFieldValidation(binding.streetTopText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.street)));
            return false;

        }
        if (checkFieldValidation(binding.streetBottomText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.street2)));
            return false;

        }

        if (checkFieldValidation(binding.cityText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.city)));
            return false;

        }

        if (checkFieldValidation(binding.stateText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.state)));
            return false;

        }

        if (checkFieldValidation(binding.zipText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), getResources().getString(R.string.zip)));
            return false;

        }

        // Reached when no check failed, which includes the case where the settings map is still
        // empty.
        return true;
    }

    /**
     * Returns true only when the field has a setting and that setting's value is 1.
     */
    private boolean otherFieldValidationReq(String Serverkey) {
        if (hashMapFieldSetting.containsKey(Serverkey)) {
            return isFieldValidationRequied(hashMapFieldSetting.get(Serverkey).getValue());

        } else return false;
    }

    /**
     * A true result means the field fails: it is required, and ValidationManager.isEmptyString
     * reports the trimmed text as empty. With no setting or a value other than 1 it returns false,
     * and the field passes.
     */
    private boolean checkFieldValidation(String editTextValue, String Serverkey) {
        if (hashMapFieldSetting.containsKey(Serverkey)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(Serverkey).getValue())) {
                return ValidationManager.isEmptyString(editTextValue.trim());
            } else return false;
        } else return false;
    }

    /**
     * A true result means the field fails whatever ValidationManager.isCheckLength tests. The test
     * is applied only to fields whose setting value is 1.
     */
    private boolean checkFieldLength(String editTextValue, String Serverkey) {
        if (hashMapFieldSetting.containsKey(Serverkey)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(Serverkey).getValue())) {
                return ValidationManager.isCheckLength(editTextValue);
            } else return false;
        } else return false;
    }

    /**
     * The Integer is unboxed and compared with 1. That is the only value treated as required.
     */
    private boolean isFieldValidationRequied(Integer value) {
        if (value == 1) {
            return true;
        } else
            return false;

    }

}

/*
 * Lets the user type a name and renders it in a chosen font, size and colour. The upright render
 * goes to bit1 and a vertically flipped copy to bit2, one sticker is overlaid, and Save writes the
 * composed rl_main view as a JPEG before opening ShowImageActivity. The shared fields text,
 * textColor, typeface and fontsize feed every re-render. The seek bar, font list, colour swatch,
 * shade circle and Done button each end in setBitmap, so each change keeps the other current
 * settings. onCreate must bind the views before it fills the colour, font and sticker lists, and
 * the mask sizing there reads bOutput, which only setBitmap assigns.
 */
package com.example.mirrornameeffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.mirrornameeffect.Activity.ShowImageActivity;
import com.example.mirrornameeffect.Adapter.FontAdapter;
import com.example.mirrornameeffect.Adapter.StickerAdapter;
import com.example.mirrornameeffect.Constant.Utils;
import com.example.mirrornameeffect.ModelClass.ColorModel;
import com.example.mirrornameeffect.ModelClass.ColorModelBelow;
import com.example.mirrornameeffect.StickerView.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One onClick handles the close, done, font, colour, font-style, sticker and save ids; the stage
 * and text buttons use their own listeners.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * bmp holds the trimmed upright render and bOutput its vertical mirror; both are replaced on
     * every successful setBitmap call, and bOutput's size also drives img_mask's size.
     */
    Bitmap bmp, bOutput;
    private String text;
    /**
     * Text size in pixels handed to Paint; the seek bar maps progress p to 75 + p.
     */
    float fontsize;
    Typeface typeface;
    ImageView bit1, bit2;

    private HorizontalAdapter adapter;
    private ArrayList<ColorModel> colors;
    private  HorizontalCircleAdapter circleAdapter;

    RecyclerView recyclerView, circlerecyclerView, recyclerFont, rv_sticker;
    ImageView save;
    SeekBar seekFont;
    /**
     * Index of the last tapped item, shared by the swatch and shade adapters' click handlers.
     */
    int clickedPosition;
    RelativeLayout rl_main, ll_1, ll_main;
    LinearLayout llFontStyle, llText, llFont, llColor, llsticker;
    private FontAdapter fontAdapter;
    RelativeLayout rlAddText, rlAddFont,rlSticker, rlAddColor, rlAddFontStyle;
    TextView tvColor, tvFontStyle;
    ImageView ivColor, ivFontStyle, ivDone, ivClose;
    EditText etName;
    /**
     * ARGB colour used for the text; onCreate starts it at white, and swatch or shade taps replace
     * it.
     */
    int textColor;

    /**
     * Font entries for FontAdapter; a list position is the same position the font callback
     * receives.
     */
    ArrayList<ColorModel> al_font = new ArrayList<>();

    /**
     * Shade list for the current swatch, rebuilt by getColorShades whenever a swatch is tapped or
     * position 0 is bound.
     */
    ArrayList<ColorModelBelow> shadeColors;
    StickerAdapter stickerAdapter;

    /**
     * Indexed in step with HSVColors' list before removal: entry i names colour i, and the two
     * "remove" entries mark the hue-360 duplicates of red and maroon.
     */
    public static String[] colorNames = {"Red", "Maroon", "Yellow", "Olive", "Lime", "Green", "Cyan", "Teal",
            "Blue", "Navy", "Magenta", "Purple", "remove", "remove", "Orange", "Silver", "Gray", "White"};

    ImageView img_mask;
    /**
     * Static, so it outlives this activity instance; it is set to 1 by the first shade tap, and
     * only after that does a selected shade show its mark.
     */
    public static int pos=-1;
    /**
     * Drawable resource ids in the order StickerAdapter shows them, so an adapter position indexes
     * straight into this list.
     */
    private ArrayList<Integer> stickerList =new ArrayList<>();
    /**
     * The sticker currently in edit mode; setCurrentEdit and the onEdit callback move this role,
     * and Save turns its edit state off before capturing rl_main.
     */
    private StickerView mCurrentView;

    private ArrayList<View> mViews;

    /**
     * Checked at Save time to choose between the ad queue and a direct start of ShowImageActivity.
     */
    ConnectionDetector cd;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cd = new ConnectionDetector(MainActivity.this);


        // When the stored ad name matches Fb_Inter, the interstitial is shown once and adname is
        // changed to "b", so the check fails on the next onCreate unless adname is set back.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname = "b";
        }

        bindBanner();

        mViews = new ArrayList<>();

        colors = new ArrayList<>();
        shadeColors =new ArrayList<>();
        bit1 = findViewById(R.id.bit1);
        bit2 = findViewById(R.id.bit2);
        ll_1 = findViewById(R.id.ll_1);
        rl_main = findViewById(R.id.rl_main);
        save = findViewById(R.id.save);

        llFontStyle = findViewById(R.id.llFontStyle);
        llsticker = findViewById(R.id.llsticker);
        llText = findViewById(R.id.llText);
        llFont = findViewById(R.id.llFont);
        llColor = findViewById(R.id.llColor);

        rlAddText = findViewById(R.id.rlAddText);
        rlAddFont = findViewById(R.id.rlAddFont);

        ivColor = findViewById(R.id.ivColor);
        tvColor = findViewById(R.id.tvColor);
        ivFontStyle = findViewById(R.id.ivFontStyle);
        tvFontStyle = findViewById(R.id.tvFontStyle);
        rlAddColor = findViewById(R.id.rlAddColor);
        rlSticker = findViewById(R.id.rlSticker);
        rlAddFontStyle = findViewById(R.id.rlAddFontStyle);

        etName = findViewById(R.id.etName);
        ivClose = findViewById(R.id.ivClose);
        ivDone = findViewById(R.id.ivDone);
        img_mask=findViewById(R.id.img_mask);

        recyclerView = findViewById(R.id.recyclerView);
        circlerecyclerView = findViewById(R.id.circlerecyclerView);
        recyclerFont = findViewById(R.id.recyclerFont);

        rv_sticker = findViewById(R.id.rv_sticker);
        seekFont = findViewById(R.id.seekFont);

        // Starting state before the first render: 100 px, whatever text etName holds at start, and
        // the beyondcontrol font asset.
        fontsize = 100;
        // The listener is attached only below, so this setProgress does not trigger a render and
        // fontsize stays 100 rather than 75 + 100.
        seekFont.setProgress((int) fontsize);
        text = etName.getText().toString();
        typeface = Typeface.createFromAsset(getAssets(), "font/beyondcontrol.ttf");


        // These three need recyclerView, recyclerFont and rv_sticker bound above, since each sets
        // an adapter on one of them.
        getColors();
        addFont();
        setArraylistForSticker();

        seekFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives 75 px, and progress 25 gives 100 px, the same as the starting
                // size; each move re-renders with the current text, colour and font.
                fontsize = 75 + progress;
                setBitmap(text, textColor, typeface, fontsize);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(
                MainActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false));

        circlerecyclerView.setLayoutManager(new LinearLayoutManager(
                MainActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false));

        textColor = Color.WHITE;
        // First render. If etName starts empty, setBitmap returns without assigning bOutput.
        setBitmap(text, textColor, typeface, fontsize);

        ll_main = findViewById(R.id.ll_main);

        // The stage is made square, with its side equal to the screen width in pixels; ll_main and
        // ll_1 share one LayoutParams instance.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);

        ll_main.setBackgroundColor(Color.BLACK);
        ll_main.setLayoutParams(params);
        ll_1.setLayoutParams(params);

        // The mask starts at the mirrored bitmap's size; setBitmap repeats this sizing after every
        // render.
        RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(bOutput.getWidth(), bOutput.getHeight());
        img_mask.setLayoutParams(maskParams);


        // A default sticker is placed at start and becomes the current edit view.
        addStickerView(R.drawable.s4);

        save.setOnClickListener(this);

        // Tapping the stage outside a sticker ends edit mode on the current sticker; mCurrentView
        // itself stays set.
        ll_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
            }
        });
        ivClose.setOnClickListener(this);
        ivDone.setOnClickListener(this);
        llFont.setOnClickListener(this);
        llColor.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFontStyle.setOnClickListener(this);

        // The Text button toggles the text entry panel and always closes the font and sticker
        // panels. Focus is requested even when the panel is being hidden.
        llText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.requestFocus();
                if (rlAddText.getVisibility() == View.VISIBLE) {
                    rlAddText.setVisibility(View.GONE);
                } else {
                    rlAddText.setVisibility(View.VISIBLE);
                }

                rlAddFont.setVisibility(View.GONE);
                rlSticker.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Refills al_font and installs the font row. A tap loads a Typeface from the asset path
     * returned by that entry's getFontname and re-renders; Typeface.createFromAsset fails if that
     * asset is absent.
     */
    @SuppressLint("WrongConstant")
    public void addFont() {
        // Clearing first makes a repeated call rebuild the list instead of appending a second copy
        // of every font.
        al_font.clear();
        al_font.add(new ColorModel("AGENTORANGE.TTF"));
        al_font.add(new ColorModel("BEYONDCONTROL.ttf"));
        al_font.add(new ColorModel("BubbleLoveDemo.otf"));
        al_font.add(new ColorModel("bullpen3d.ttf"));
        al_font.add(new ColorModel("Cartoon2US.ttf"));
        al_font.add(new ColorModel("Double_Bubble_shadow.otf"));
        al_font.add(new ColorModel("FeelingBabylon.ttf"));
        al_font.add(new ColorModel("HOLIDAY.TTF"));
        al_font.add(new ColorModel("Ilove.ttf"));
        al_font.add(new ColorModel("Important.ttf"));
        al_font.add(new ColorModel("Invited.ttf"));
        al_font.add(new ColorModel("LADYI3D_.ttf"));
        al_font.add(new ColorModel("punched.ttf"));
        al_font.add(new ColorModel("b2.ttf"));
        al_font.add(new ColorModel("b5.ttf"));
        al_font.add(new ColorModel("b9.ttf"));
        al_font.add(new ColorModel("b11.ttf"));
        al_font.add(new ColorModel("b15.ttf"));
        al_font.add(new ColorModel("b19.otf"));
        al_font.add(new ColorModel("b21.ttf"));
        al_font.add(new ColorModel("b23.otf"));
        al_font.add(new ColorModel("b24.ttf"));
        al_font.add(new ColorModel("b25.ttf"));
        al_font.add(new ColorModel("b26.otf"));
        al_font.add(new ColorModel("b28.ttf"));
        al_font.add(new ColorModel("b30.ttf"));
        fontAdapter = new FontAdapter(MainActivity.this, al_font, new FontAdapter.AdapterCallback() {
            @Override
            public void onItemClicked(int position) {
                typeface = Typeface.createFromAsset(getAssets(), al_font.get(position).getFontname());
                setBitmap(text, textColor, typeface, fontsize);
            }
        });

        recyclerFont.setHasFixedSize(true);
        recyclerFont.setLayoutManager(new LinearLayoutManager(
                MainActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false));
        recyclerFont.setAdapter(fontAdapter);
    }

    /**
     * Appends every sticker id without clearing, so a second call would list each sticker twice.
     * It then installs the horizontal sticker row.
     */
    private void setArraylistForSticker() {

        stickerList.add(R.drawable.s10);
        stickerList.add(R.drawable.s9);
        stickerList.add(R.drawable.s8);
        stickerList.add(R.drawable.s7);
        stickerList.add(R.drawable.s6);
        stickerList.add(R.drawable.s5);
        stickerList.add(R.drawable.s4);
        stickerList.add(R.drawable.s3);
        stickerList.add(R.drawable.s2);
        stickerList.add(R.drawable.s1);
        stickerList.add(R.drawable.s11);
        stickerList.add(R.drawable.s12);
        stickerList.add(R.drawable.s13);
        stickerList.add(R.drawable.s14);
        stickerList.add(R.drawable.s15);
        stickerList.add(R.drawable.s16);
        stickerList.add(R.drawable.s17);
        stickerList.add(R.drawable.s18);
        stickerList.add(R.drawable.s19);
        stickerList.add(R.drawable.s20);
        stickerList.add(R.drawable.s21);
        stickerList.add(R.drawable.s22);
        stickerList.add(R.drawable.s23);
        stickerList.add(R.drawable.s24);
        stickerList.add(R.drawable.s25);
        stickerList.add(R.drawable.s26);
        stickerList.add(R.drawable.s27);
        stickerList.add(R.drawable.s28);
        stickerList.add(R.drawable.s29);

        stickerList.add(R.drawable.stick);
        stickerList.add(R.drawable.stick1);
        stickerList.add(R.drawable.stick2);
        stickerList.add(R.drawable.stick5);
        stickerList.add(R.drawable.stick4);
        stickerList.add(R.drawable.stick6);
        stickerList.add(R.drawable.stick7);
        stickerList.add(R.drawable.stick8);
        stickerList.add(R.drawable.stick9);
        stickerList.add(R.drawable.stick10);
        stickerList.add(R.drawable.stick11);
        stickerList.add(R.drawable.stick12);
        stickerList.add(R.drawable.stick13);
        stickerList.add(R.drawable.stick14);
        stickerList.add(R.drawable.stick15);
        stickerList.add(R.drawable.stick16);
        stickerList.add(R.drawable.stick17);
        stickerList.add(R.drawable.stick18);
        stickerList.add(R.drawable.stick19);
        stickerList.add(R.drawable.stick20);
        stickerList.add(R.drawable.stick21);
        stickerList.add(R.drawable.stick22);
        stickerList.add(R.drawable.stick23);
        stickerList.add(R.drawable.stick24);
        stickerList.add(R.drawable.stick25);
        stickerList.add(R.drawable.stick26);
        stickerList.add(R.drawable.stick27);
        stickerList.add(R.drawable.stick28);
        stickerList.add(R.drawable.stick29);
        stickerList.add(R.drawable.stick30);
        stickerList.add(R.drawable.stick31);
        stickerList.add(R.drawable.stick32);
        stickerList.add(R.drawable.stick33);
        stickerList.add(R.drawable.stick34);

        stickerAdapter = new StickerAdapter(MainActivity.this, stickerList, new StickerAdapter.AdapterCallback() {
            @Override
            public void onItemClicked(int position) {

                // A tapped sticker replaces the current one, because addStickerView empties ll_1
                // first.
                addStickerView(stickerList.get(position));
            }
        });
        rv_sticker.setLayoutManager(new LinearLayoutManager(
                MainActivity.this,
                LinearLayoutManager.HORIZONTAL, false
        ));
        rv_sticker.setHasFixedSize(true);
        rv_sticker.setAdapter(stickerAdapter);
    }

    /**
     * Builds a StickerView for drawable id path, wires its delete and edit callbacks, makes it the
     * only child of ll_1, and marks it as the current edit view.
     */
    private void addStickerView(int path) {

        final StickerView stickerView = new StickerView(MainActivity.this);
        stickerView.setImageResource(path);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Delete removes only this sticker from ll_1.
                ll_1.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView1) {
                // Moves edit mode from the previous current view to the one touched. mCurrentView
                // is non-null here because setCurrentEdit runs on each sticker before it can raise
                // this callback.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView1;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
            }
        });
        // Emptying ll_1 first means it holds at most one sticker at a time.
        ll_1.removeAllViews();
        ll_1.addView(stickerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The previous view, already detached, gets edit mode turned off, and the new sticker
        // takes edit mode.
        setCurrentEdit(stickerView);

    }

    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Draws text at the left edge into a bitmap exactly as tall as the font's ascent plus descent
     * and as wide as the measured advance. With ascent -80 and descent 20, baseline = 80 and
     * height = (int)(80 + 20 + 0.5) = 100. An empty string measures 0 wide, which createBitmap
     * rejects, so setBitmap filters empty text out first.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round

        int height = (int) (baseline + paint.descent() + 0.5f);
        // A new ARGB_8888 bitmap starts fully transparent, so every pixel the text does not touch
        // reads 0, which TrimBitmap relies on.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                rlAddText.setVisibility(View.GONE);
                break;

            case R.id.ivDone:
                // The keyboard is hidden before the panel closes. text is read from etName only
                // here, so typing without pressing Done leaves the render unchanged.
                hideKeyboard(MainActivity.this);

                rlAddText.setVisibility(View.GONE);
                text = etName.getText().toString();


                // Logs the accepted text at error level under the tag TEXTTT.
                Log.e("TEXTTT", text);

                setBitmap(text, textColor, typeface, fontsize);
                break;

            case R.id.llFont:
                // The font panel opens only once some text has been accepted with Done, or when
                // etName started with text. The panel toggles, and the other two panels close.
                if (text.equals("")) {
                    Toast.makeText(MainActivity.this, "Please Add Text...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rlAddFont.getVisibility() == View.VISIBLE) {
                    rlAddFont.setVisibility(View.GONE);
                } else {
                    rlAddFont.setVisibility(View.VISIBLE);
                }
                rlAddText.setVisibility(View.GONE);
                rlSticker.setVisibility(View.GONE);
                break;
            case R.id.llColor:
                // The colour and font-style tabs act as a pair: the tapped tab's icon and label
                // turn white, the other's turn black, and only the matching panel is shown.
                ivColor.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                ivFontStyle.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                tvColor.setTextColor(getResources().getColor(R.color.white));
                tvFontStyle.setTextColor(getResources().getColor(R.color.black));
                rlAddColor.setVisibility(View.VISIBLE);
                rlAddFontStyle.setVisibility(View.GONE);
                break;
            case R.id.llFontStyle:
                ivFontStyle.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                ivColor.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                tvFontStyle.setTextColor(getResources().getColor(R.color.white));
                tvColor.setTextColor(getResources().getColor(R.color.black));
                rlAddColor.setVisibility(View.GONE);
                rlAddFontStyle.setVisibility(View.VISIBLE);
                break;
            case R.id.llsticker:
                // The sticker panel follows the same empty-text rule and toggling as the font
                // panel.
                if (text.equals("")) {
                    Toast.makeText(MainActivity.this, "Please Add Text...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rlSticker.getVisibility() == View.VISIBLE) {
                    rlSticker.setVisibility(View.GONE);
                } else {
                    rlSticker.setVisibility(View.VISIBLE);
                }
                rlAddText.setVisibility(View.GONE);
                rlAddFont.setVisibility(View.GONE);
                break;

            case R.id.save:

                // Edit mode is turned off first, so the capture below shows the sticker as it is
                // outside editing.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                // rl_main's drawing cache is read between enabling and disabling it, and
                // createBitmap takes the capture from that cache.
                rl_main.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(rl_main.getDrawingCache());
                rl_main.setDrawingCacheEnabled(false);
                // finish() runs only after saveImage reports success; the next screen is then
                // started from the finishing activity.
                if (!saveImage(b)) return;
                finish();

                // The interstitial counter is taken from Click_advertise.zoom_banner just before
                // it is passed to AdShowQue.
                All_Banner_Data.ads_count_Inter = Click_advertise.zoom_banner;

                // Online, AdShowQue receives ShowImageActivity as its target. Offline, the intent
                // is started directly, and only if some activity resolves it.
                if (cd.isConnectingToInternet()) {

                    Intertial_44.AdShowQue(0,MainActivity.this, MainActivity.this, ShowImageActivity.class,
                            "", All_Banner_Data.ads_count_Inter);
                } else {

                    Intent intent = new Intent(MainActivity.this, ShowImageActivity.class);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }


                break;
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder named after app_name under the
     * external storage root, and records the absolute path in Utils.filepath. It returns true only
     * when compress and flush complete without an exception.
     */
    private boolean saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + getResources().getString(R.string.app_name));
        // mkdir creates only the last folder level, and its result is not checked; any failure
        // shows up as an exception from FileOutputStream in the catch below.
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // The name has one-second resolution from the yyyyMMdd_HHmmss pattern. Two saves in the
        // same second get the same name, and the earlier file is deleted before the write.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        String fname = currentDateandTime + ".jpg";
        File file = new File(myDir, fname);
        Utils.filepath = file.getAbsolutePath();
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false rather than throwing, so the false is
            // turned into an IOException to reach the shared catch.
            if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("JPEG not written");
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EXCEPTINNNN", e.getMessage() + "");
            // A failed write leaves no partial file, and the editor stays open.
            file.delete();
            Toast.makeText(MainActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Renders the text, trims it to its visible pixels, then shows it and its mirror. img_mask is
     * resized to match the mirrored bitmap. Empty text has nothing to draw: the stage keeps the
     * last name.
     */
    public void setBitmap(String text, int textColor, Typeface typeface, float fontSize) {
        if (text.equals("")) return;
        bmp = textAsBitmap(text, fontSize, textColor, typeface);
        // Trimming removes the transparent margins left by the ascent, descent and advance, so the
        // image views hold only the inked area.
        bmp = TrimBitmap(bmp);
        bit1.setImageBitmap(bmp);
        Matrix m = new Matrix();
        // A y-scale of -1 flips the bitmap vertically. createBitmap maps the result back into
        // positive bounds, so a 300x80 render gives a 300x80 upside-down copy.
        m.preScale(1, -1);
        bOutput = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        bit2.setImageBitmap(bOutput);

        // Fresh params are built on each render, so the mask always matches the newest mirror's
        // width and height.
        RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(bOutput.getWidth(), bOutput.getHeight());
        img_mask.setLayoutParams(maskParams);

    }

    /**
     * Crops to the bounding box of pixels whose ARGB value is non-zero. An all-transparent bitmap
     * leaves every bound at 0 and gives its top-left pixel.
     */
    public static Bitmap TrimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;

        // Each scan stops at the first line with ink; a bound with none found stays 0.
        left:
        for (int x = 0; x < imgWidth; x++) {
            for (int y = 0; y < imgHeight; y++) {
                if (bmp.getPixel(x, y) != 0) {
                    smallX = x;
                    break left;
                }
            }
        }

        // The largeX == 0 condition ends the scan once a hit is found. If the only ink is in
        // column 0, largeX stays 0 and the scan simply runs on to x = 0.
        for (int x = imgWidth - 1; x >= 0 && largeX == 0; x--) {
            for (int y = 0; y < imgHeight; y++) {
                if (bmp.getPixel(x, y) != 0) {
                    largeX = x;
                    break;
                }
            }
        }

        top:
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                if (bmp.getPixel(x, y) != 0) {
                    smallY = y;
                    break top;
                }
            }
        }

        for (int y = imgHeight - 1; y >= 0 && largeY == 0; y--) {
            for (int x = 0; x < imgWidth; x++) {
                if (bmp.getPixel(x, y) != 0) {
                    largeY = y;
                    break;
                }
            }
        }

        // Ink in columns 5..94 and rows 3..40 gives a crop at (5, 3) sized 90 x 38; the + 1 makes
        // both bounds inclusive.
        bmp = Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
        return bmp;

    }

    /**
     * Builds the swatch list and sets its adapter on recyclerView; the HorizontalAdapter
     * constructor also stores the same list back into the outer colors field.
     */
    public void getColors() {
        colors = HSVColors();
        adapter = new HorizontalAdapter(colors);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the swatch row. Hues 0, 60, ..., 360 (7 values) each add a full and a half-brightness
     * colour (14), and four fixed colours make 18 entries, the length of colorNames.
     */
    public static ArrayList<ColorModel> HSVColors() {
        // hue, sat and value are copied from the loop counters. The j and k loops each run exactly
        // once, with j = 1 and k = 1, so only the hue loop varies.
        float hue = 1.0f, sat = 1.0f, value = 1.0f;
        ArrayList<ColorModel> colors = new ArrayList<>();
        // i runs 0, 60, 120, 180, 240, 300, 360, giving seven hues and two entries per hue.
        for (int i = 0; i <= 360; i = i + 60) {
            // Hue 360 gives the same colour as hue 0, so its two entries (indices 12 and 13) are
            // the ones colorNames marks "remove".
            hue = i;
            for (int j = 1; j <= 1; j = j + 1) {
                sat = j;
                for (int k = 1; k <= 1; k = k + 50) {
                    value = k;
                    ColorModel model = new ColorModel();
                    model.setHue(i);
                    model.setSaturation(j);
                    model.setValue(k);
                    model.setColor(HSVColor(hue, sat, value));
                    model.setColorname("Blues");
                    colors.add(model);

                    model = new ColorModel();
                    model.setHue(i);
                    model.setSaturation(j);
                    model.setValue(50);
                    // The second entry per hue uses brightness 1 - 0.5 = 0.5, while setValue
                    // stores 50 as its recorded value. For hue 0, this entry lies between the
                    // "Red" and "Maroon" names.
                    model.setColor(HSVColor(hue, sat, value - 0.5f));
                    model.setColorname("Blues");
                    colors.add(model);
                }
            }
        }

        ColorModel model = new ColorModel();
        // The fixed entries follow the hue pairs at indices 14 to 17, and each gets its final name
        // from colorNames in the renaming loop below.
        model.setHue(33);
        model.setSaturation(1);
        model.setValue(1);
        model.setColor(HSVColor(33f, 1f, 1f));
        model.setColorname("Orange");
        colors.add(model);

        model = new ColorModel();
        model.setHue(0);
        model.setSaturation(0);
        model.setValue(50);
        model.setColor(HSVColor(0f, 0f, 0.75f));
        model.setColorname("Silver");
        colors.add(model);

        model = new ColorModel();
        model.setHue(0);
        model.setSaturation(0);
        model.setValue(50);
        model.setColor(HSVColor(0f, 0f, 0.5f));
        model.setColorname("Gray");
        colors.add(model);

        model = new ColorModel();
        model.setHue(0);
        model.setSaturation(0);
        model.setValue(0);
        model.setColor(HSVColor(0f, 0f, 0.0f));
        model.setColorname("Blues");
        colors.add(model);

        // colorNames is indexed in step with colors, so colorNames must have at least colors.size()
        // entries or this throws.
        List<Integer> removeList = new ArrayList<Integer>();
        for (int i = 0; i < colors.size(); i++) {
            if (colorNames[i].equalsIgnoreCase("remove")) {
                removeList.add(i);
            } else {
                colors.get(i).setColorname(colorNames[i]);
            }
        }

        for (int i = removeList.size() - 1; i >= 0; i--) {

            // The collected indices are removed from the last down, so no removal shifts one
            // still to come.
            colors.remove((int) removeList.get(i));
        }

        return colors;
    }

    /**
     * Color.HSVToColor returns an opaque ARGB int; h is in degrees and s and v are in 0..1.
     */
    public static int HSVColor(float h, float s, float v) {
        float[] hsv = {h, s, v};
        return Color.HSVToColor(hsv);
    }

    /**
     * Builds eleven unselected shades of one colour. The six positive factors tint toward white
     * and the five negative ones shade toward black, through shadeColor.
     */
    private ArrayList<ColorModelBelow> getColorShades(@ColorInt int color) {

        ArrayList<ColorModelBelow> models = new ArrayList<>();
        ColorModelBelow model = new ColorModelBelow();

        model.setColor(shadeColor(color, 0.9));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, 0.7));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, 0.5));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, 0.333));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, 0.233));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, 0.166));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, -0.166));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, -0.125));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, -0.325));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, -0.525));
        model.setSelected(false);
        models.add(model);

        model = new ColorModelBelow();
        model.setColor(shadeColor(color, -0.5));
        model.setSelected(false);
        models.add(model);

        return models;
    }

    /**
     * Moves each RGB channel a fraction |percent| of the way toward 255 when percent >= 0, or
     * toward 0 when percent < 0, and keeps the input's alpha.
     */
    private int shadeColor(@ColorInt int color, double percent) {
        /*
         * Converting from Int to hexadecimal and then remove the alpha of color
         * e.g
         * white color is: 0xFFFFFFFF.
         * then removing alpha from it:
         * F F F F F F F F
         * A A A A A A A A -> alpha
         *   R R R R R R R R -> red
         *         G G G G G G G G -> green
         *               B B B B B B B B -> Blue
         */
        String value = String.format("#%06X", (0xFFFFFF & color));
        // Formatting to six hex digits and parsing them back yields color & 0xFFFFFF, the colour
        // without its alpha byte.
        String s = value.substring(1);
        long num = Long.parseLong(s, 16);

        int R = (int) (num >> 16);
        int G = (int) (num >> 8 & 0x00FF);
        int B = (int) (num & 0x0000FF);
        int A = Color.alpha(color);

        // For red (255, 0, 0) and 0.5, t = 255: G and B become round(127.5) = 128, giving (255,
        // 128, 128). For -0.5, t = 0: R becomes round(-127.5) + 255 = 128, giving (128, 0, 0).
        int t = percent < 0 ? 0 : 255;
        double p = percent < 0 ? percent * -1 : percent;

        int newR = (int) ((Math.round((t - R) * p)) + R);
        int newG = (int) ((Math.round((t - G) * p)) + G);
        int newB = (int) ((Math.round((t - B) * p)) + B);
        return Color.argb(A, newR, newG, newB);
    }

    /**
     * Hides the soft keyboard using the focused view's window token, and does nothing when no view
     * has focus. The context is cast to Activity, so it must be one.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (((Activity) context).getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(
                    ((Activity) context).getCurrentFocus()
                            .getApplicationWindowToken(), 0);
    }

    /**
     * Adapter for the shade circles under the swatch row. While gradientcolorName is "no", binding
     * draws a solid circle for each ColorModelBelow, and getItemCount returns that list's size.
     */
    public class HorizontalCircleAdapter extends RecyclerView.Adapter<HorizontalCircleAdapter.MyViewHolder> {
        private ArrayList<ColorModelBelow> colors;
        private ArrayList<Shader> colorsG;


        String gradientcolorName = "no";

        /**
         * This holder uses the same item layout as the swatch row but shows image1 and hides
         * image, so shades look different from swatches.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView image,image_select;
            ImageView image1;
            RelativeLayout circleLayout;
            MyViewHolder(View view) {
                super(view);
                image =  view.findViewById(R.id.image);
                image1 = view.findViewById(R.id.image1);
                image_select = view.findViewById(R.id.image_select);
                circleLayout = view.findViewById(R.id.circleLayout);
                image.setVisibility(View.GONE);
                image1.setVisibility(View.VISIBLE);
            }

        }


        HorizontalCircleAdapter(ArrayList<ColorModelBelow> horizontalList) {
            this.colors = horizontalList;
        }

        @Override
        public HorizontalCircleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.horizontal_item_view, parent, false);

            return new HorizontalCircleAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(HorizontalCircleAdapter.MyViewHolder holder, final int position) {

            if (gradientcolorName.equalsIgnoreCase("no")) {

                // The selection mark appears only for the selected shade, and only after some
                // shade has been tapped, which sets the static pos to 1.
                if (colors.get(position).isSelected() && pos == 1) {
                    holder.image_select.setVisibility(View.VISIBLE);
                } else {
                    holder.image_select.setVisibility(View.GONE);
                }

                final int color = colors.get(position).getColor();

                // The tag carries the position for the click handler, which reads it back into the
                // outer clickedPosition field.
                holder.image1.setTag(position);

                // The item background must be a GradientDrawable, or this cast throws; the stroke
                // is 2 px wide and white, and the fill is the shade.
                GradientDrawable shape = (GradientDrawable) holder.image1.getBackground();
                shape.setStroke(2, getResources().getColor(R.color.white));
                shape.setColor(color);

                holder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read back from the tag that was set when the item was
                        // bound.
                        clickedPosition = (int) v.getTag();

                        textColor = colors.get(clickedPosition).getColor();
                        setBitmap(text, textColor, typeface, fontsize);

                        // Clears every other selection so at most one shade is marked, then
                        // redraws the list to show the mark.
                        for (int i = 0; i < colors.size(); i++) {
                            if (colors.get(i).isSelected()) {
                                colors.get(i).setSelected(false);
                            }
                        }

                        colors.get(clickedPosition).setSelected(true);
                        pos = 1;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            if (gradientcolorName.equalsIgnoreCase("no")) {
                return colors.size();
            } else {
                return colorsG.size();
            }

        }

    }

    /**
     * Adapter for the main swatch row. A tap recolours the text and rebuilds the shade row beneath
     * it.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

        class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public ImageView image1;

            MyViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
                image1 = view.findViewById(R.id.image1);
                image1.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
            }
        }

        HorizontalAdapter(ArrayList<ColorModel> horizontalList) {
            // This stores the list in the outer activity's colors field, which is the list the
            // swatch clicks read from.
            colors = horizontalList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.horizontal_item_view, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // Whenever position 0 is bound, the shade row is rebuilt from the first swatch's
            // colour, with a fresh adapter in which no shade is selected.
            if (position == 0) {

                shadeColors = getColorShades(colors.get(position).getColor());
                circleAdapter = new HorizontalCircleAdapter(shadeColors);
                circlerecyclerView.setAdapter(circleAdapter);
            }

            final ColorModel model = colors.get(position);

            holder.image.setTag(position);

            // The swatch fill is set straight on the item's GradientDrawable background, the same
            // cast rule as in the shade adapter.
            GradientDrawable shape = (GradientDrawable) holder.image.getBackground();
            shape.setColor(model.getColor());

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A swatch tap sets textColor to the unshaded swatch colour, re-renders, then
                    // rebuilds the shade row from that colour so a shade can be chosen next.
                    clickedPosition = (int) v.getTag();
                    textColor = colors.get(clickedPosition).getColor();
                    setBitmap(text, textColor, typeface, fontsize);
                    shadeColors = getColorShades(colors.get(clickedPosition).getColor());
                    circleAdapter = new HorizontalCircleAdapter(shadeColors);
                    circlerecyclerView.setAdapter(circleAdapter);

                }
            });

        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

    }

    /**
     * Sets the banner counter from Click_advertise.start_banner and builds a Banner_11 in
     * BannerContainer; the Banner_11 instance is not kept.
     */
    private void bindBanner() {
        RelativeLayout bannerLayout = findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER = Click_advertise.start_banner;
        new Banner_11(0, MainActivity.this, bannerLayout, All_Banner_Data.ads_count_BANNER);
    }

}

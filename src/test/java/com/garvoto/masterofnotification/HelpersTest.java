/*
 * Robolectric tests for the shared helpers: JSON conversion, list, space and date utilities, a
 * countdown that locks a button, a RecyclerView padding decoration, the log tag, and the
 * image-picking base activity. Each test builds its own objects and drives the main looper or the
 * shadow activity by hand, so no test relies on another's state.
 */
package com.garvoto.masterofnotification;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.garvoto.chinesetoughguybaseproject.utils.LogUtils;
import com.garvoto.chinesetoughguybaseproject.utils.SshhjrJSONUtil;
import com.garvoto.masterofnotification.base.QMBaseSelectImageActivity;
import com.garvoto.masterofnotification.utils.TimeCount;
import com.garvoto.masterofnotification.widget.SimplePaddingDecoration;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void jsonUtilWritesDatesAndNullsAndReadsExactDecimals() {
        Map<String, Object> map = new LinkedHashMap<>();
        // A null value must be written out as a JSON null, not dropped from the output.
        map.put("b", null);
        map.put("a", new Date(0));
        String json = SshhjrJSONUtil.map2Json(map);
        assertTrue(json, json.contains("\"b\":null"));
        // Date(0) is the epoch formatted in the local time zone, so the hour is left as any two
        // digits while minutes and seconds must be zero.
        assertTrue(json, json.matches(".*\"a\":\"1970-01-01 \\d\\d:00:00\".*"));
        // BigDecimal.equals also compares scale, so this holds only if json2Map reads 0.1 as an
        // exact decimal of scale 1, not as a double.
        assertEquals(new BigDecimal("0.1"), SshhjrJSONUtil.json2Map("{\"price\":0.1}").get("price"));
    }

    @Test
    public void appUtilsListsSpacesAndDates() {
        // The empty item is skipped, so three items give one comma, not two.
        assertEquals("a,b", AppUtils.insertCommaBetweenItem(new ArrayList<>(Arrays.asList("a", "", "b"))));
        // Empty pieces are dropped, including the one after the trailing comma.
        assertEquals(Arrays.asList("a", "b"), AppUtils.splitStringToList("a,,b,"));
        assertEquals("13800138000", AppUtils.removeSpace("138 0013 8000"));
        // A zero timestamp formats to an empty string, not to the epoch.
        assertEquals("", AppUtils.formatDateToyMdHm(0));
    }

    @Test
    public void timeCountBlocksTheButtonUntilItEnds() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        new TimeCount(3000, 1000, button).start();
        // Running the queued work makes the start take effect: the button is disabled and shows
        // the seconds left.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("S后获取"));
        // Four seconds of fake time runs past the 3000 ms end, so the finish step has re-enabled
        // the button and restored its prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void paddingDecorationSkipsHeadersAndGapsTheFirstRow() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Rows are 10 px tall in a 500 px list, so all three are attached after layout and
                // getChildAt(i) finds each one.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // With these arguments the expected offsets are none for position 0, the divider above and
        // below position 1, and only below position 2.
        SimplePaddingDecoration decoration = new SimplePaddingDecoration(RuntimeEnvironment.getApplication(), true, 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        int divider = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.dividerHeight_1dp);
        Rect[] offsets = new Rect[3];
        for (int i = 0; i < 3; i++) {
            offsets[i] = new Rect();
            decoration.getItemOffsets(offsets[i], list.getChildAt(i), list, null);
        }
        assertEquals(new Rect(), offsets[0]);
        assertEquals(new Rect(0, divider, 0, divider), offsets[1]);
        assertEquals(new Rect(0, 0, 0, divider), offsets[2]);
    }

    @Test
    public void logUtilsLogsUnderTheAppTag() {
        LogUtils.e("boom");
        // get(0) requires this to be the first message logged under that tag in the test.
        assertEquals("boom", ShadowLog.getLogsForTag("GarvoTo").get(0).msg);
    }

    /** A screen built on the image-picking base, as the app's screens would be. */
    public static class Picker extends QMBaseSelectImageActivity<IBasePresenter> {
        /**
         * Filled by the single-image callback and null until a result arrives.
         */
        String picked;

        @Override
        public int setLayoutId() {
            // Any existing layout will do, since the activity only has to inflate something.
            return R.layout.activity_splash;
        }

        @Override
        public void onSelectSingleImageResult(String imageLocalPath) {
            picked = imageLocalPath;
        }

        void pickAndCrop() {
            selectImageSingle(true);
        }
    }

    @Test
    public void selectImageOpensAlbumAndACropResultReachesTheScreen() {
        Picker picker = Robolectric.buildActivity(Picker.class).setup().get();
        picker.pickAndCrop();
        Intent album = shadowOf(picker).getNextStartedActivity();
        // Picking opens the album library's screen, which is compared by class name as a string.
        assertEquals("com.yanzhenjie.album.app.album.AlbumActivity", album.getComponent().getClassName());

        // The crop screen is started by hand under UCrop's request code, so the shadow can deliver
        // a result to that request.
        Intent crop = new Intent(picker, com.yalantis.ucrop.UCropActivity.class);
        picker.startActivityForResult(crop, UCrop.REQUEST_CROP);
        String output = new File(picker.getCacheDir(), "1.png").getPath();
        // The crop output arrives as a file Uri, and the base activity must turn it back into a
        // plain path for onSelectSingleImageResult.
        shadowOf(picker).receiveResult(crop, RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(output))));
        assertEquals(output, picker.picked);
    }

    /**
     * The test class is not an Activity, so the result code is copied into a constant.
     */
    private static final int RESULT_OK = android.app.Activity.RESULT_OK;
}

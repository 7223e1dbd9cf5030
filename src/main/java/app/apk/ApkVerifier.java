/*
 * Verifies the APK Signature Scheme v2 signatures of an APK file, and also holds a set of static
 * helpers and interface callbacks unrelated to signing. getApkSigningV2Blocks finds the ZIP End of
 * Central Directory and reads the APK Signing Block just before the central directory. It picks
 * out the v2 block by its ID and passes it to verifyContentDigests. That method checks each signer
 * through readSignerBlock, then recomputes chunked content digests with computeChunkDigests and
 * compares them with the signed values. One map of content digests is shared across all signers,
 * so every signer must report the same digest for a given digest algorithm. The other members
 * cover intent launching, OpenGL ES shader setup, XML pull-parser tag tests, UTF-8 validation,
 * settings JSON parsing and constraint pinning; they read process-wide registries but keep no
 * state between calls.
 */
package app.apk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import shared.ApkByteBufferUtils;
import shared.FlagSupplier;
import shared.Utf8Utils;

import com.google.android.gms.internal.ads.zzafv;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import threads.ThreadsModule;

import config.ValueSupplier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.channels.FileChannel;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import services.ServiceLocator;

import launcher.IntentCallback;
import launcher.IntentData;
import launcher.OverlayCallback;

import ads.AdExecutors;
import ads.AdFlags;
import ads.CertificateInfo;
import ads.ChannelDataSource;
import ads.ComponentImpl;
import ads.ComponentProvider;
import ads.ComponentSpec;
import ads.DataSection;
import ads.FlagRegistry;
import ads.ListenerAction;
import ads.Registrar;
import ads.SigningBlockInfo;
import ads.TaskExecutor;

import common.AppLog;
import common.ComponentHook;
import common.IntentLauncher;

import components.ComponentContainer;
import components.ComponentFactory;

import extractor.ExtractorInput;

import parsing.SettingsParser;

import sections.ByteBufferSection;

import settings.AppSettings;
import settings.FeatureSettings;
import settings.SessionSettings;
import settings.Settings;

import solver.ConstraintSystem;

import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;

import time.Clock;

import widgets.Anchor;
import widgets.Widget;
import widgets.WidgetContainer;

/**
 * Implements several small callback interfaces, each through one short override near the end, next
 * to the static APK-verification and utility methods; instances hold no fields.
 */
public class ApkVerifier implements ComponentProvider, ComponentHook, Registrar, SettingsParser, TaskContinuation,
        ValueSupplier, ComponentFactory {
    /**
     * Ordered lists of view attribute resource IDs, mixing platform android.R.attr entries with
     * app-defined ones. Each ID's position inside its array is fixed by this listing, so inserting
     * or reordering entries changes the index any positional lookup against the array would find
     * it at.
     */
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, com.brivetor.configurator.addons.kodiapps.R.attr.fastScrollEnabled,
            com.brivetor.configurator.addons.kodiapps.R.attr.fastScrollHorizontalThumbDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.fastScrollHorizontalTrackDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.fastScrollVerticalThumbDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.fastScrollVerticalTrackDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.layoutManager,
            com.brivetor.configurator.addons.kodiapps.R.attr.reverseLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.spanCount,
            com.brivetor.configurator.addons.kodiapps.R.attr.stackFromEnd};
    public static final int[] ACTION_BAR_ATTRS = {com.brivetor.configurator.addons.kodiapps.R.attr.background,
            com.brivetor.configurator.addons.kodiapps.R.attr.backgroundSplit,
            com.brivetor.configurator.addons.kodiapps.R.attr.backgroundStacked,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetEnd,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetEndWithActions,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetLeft,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetRight,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetStart,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetStartWithNavigation,
            com.brivetor.configurator.addons.kodiapps.R.attr.customNavigationLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.displayOptions,
            com.brivetor.configurator.addons.kodiapps.R.attr.divider,
            com.brivetor.configurator.addons.kodiapps.R.attr.elevation, com.brivetor.configurator.addons.kodiapps.R.attr.height,
            com.brivetor.configurator.addons.kodiapps.R.attr.hideOnContentScroll,
            com.brivetor.configurator.addons.kodiapps.R.attr.homeAsUpIndicator,
            com.brivetor.configurator.addons.kodiapps.R.attr.homeLayout, com.brivetor.configurator.addons.kodiapps.R.attr.icon,
            com.brivetor.configurator.addons.kodiapps.R.attr.indeterminateProgressStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.itemPadding, com.brivetor.configurator.addons.kodiapps.R.attr.logo,
            com.brivetor.configurator.addons.kodiapps.R.attr.navigationMode,
            com.brivetor.configurator.addons.kodiapps.R.attr.popupTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.progressBarPadding,
            com.brivetor.configurator.addons.kodiapps.R.attr.progressBarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.subtitle,
            com.brivetor.configurator.addons.kodiapps.R.attr.subtitleTextStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.title,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleTextStyle};
    public static final int[] ACTION_BAR_LAYOUT_ATTRS = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW_ATTRS = {android.R.attr.minWidth};
    public static final int[] ACTION_MODE_ATTRS = {com.brivetor.configurator.addons.kodiapps.R.attr.background,
            com.brivetor.configurator.addons.kodiapps.R.attr.backgroundSplit,
            com.brivetor.configurator.addons.kodiapps.R.attr.closeItemLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.height,
            com.brivetor.configurator.addons.kodiapps.R.attr.subtitleTextStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleTextStyle};
    public static final int[] ALERT_DIALOG_ATTRS = {android.R.attr.layout,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonIconDimen,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonPanelSideLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.listItemLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.listLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.multiChoiceItemLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.showTitle,
            com.brivetor.configurator.addons.kodiapps.R.attr.singleChoiceItemLayout};
    public static final int[] IMAGE_VIEW_ATTRS = {android.R.attr.src,
            com.brivetor.configurator.addons.kodiapps.R.attr.srcCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.tint, com.brivetor.configurator.addons.kodiapps.R.attr.tintMode};
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.thumb,
            com.brivetor.configurator.addons.kodiapps.R.attr.tickMark,
            com.brivetor.configurator.addons.kodiapps.R.attr.tickMarkTint,
            com.brivetor.configurator.addons.kodiapps.R.attr.tickMarkTintMode};
    public static final int[] TEXT_HELPER_ATTRS = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] TEXT_VIEW_ATTRS = {android.R.attr.textAppearance,
            com.brivetor.configurator.addons.kodiapps.R.attr.autoSizeMaxTextSize,
            com.brivetor.configurator.addons.kodiapps.R.attr.autoSizeMinTextSize,
            com.brivetor.configurator.addons.kodiapps.R.attr.autoSizePresetSizes,
            com.brivetor.configurator.addons.kodiapps.R.attr.autoSizeStepGranularity,
            com.brivetor.configurator.addons.kodiapps.R.attr.autoSizeTextType,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableBottomCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableEndCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableLeftCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableRightCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableStartCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableTint,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableTintMode,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableTopCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.emojiCompatEnabled,
            com.brivetor.configurator.addons.kodiapps.R.attr.firstBaselineToTopHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.fontFamily,
            com.brivetor.configurator.addons.kodiapps.R.attr.fontVariationSettings,
            com.brivetor.configurator.addons.kodiapps.R.attr.lastBaselineToBottomHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.lineHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAllCaps,
            com.brivetor.configurator.addons.kodiapps.R.attr.textLocale};
    public static final int[] THEME_ATTRS = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarDivider,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarItemBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarPopupTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarSize,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarSplitStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarTabBarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarTabStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarTabTextStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionBarWidgetTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionDropDownStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionMenuTextAppearance,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionMenuTextColor,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeCloseButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeCloseContentDescription,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeCloseDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeCopyDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeCutDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeFindDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModePasteDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModePopupWindowStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeSelectAllDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeShareDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeSplitBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionModeWebSearchDrawable,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionOverflowButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionOverflowMenuStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.activityChooserViewStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.alertDialogButtonGroupStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.alertDialogCenterButtons,
            com.brivetor.configurator.addons.kodiapps.R.attr.alertDialogStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.alertDialogTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.autoCompleteTextViewStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.borderlessButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonBarButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonBarNegativeButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonBarNeutralButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonBarPositiveButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonBarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonStyleSmall,
            com.brivetor.configurator.addons.kodiapps.R.attr.checkboxStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.checkedTextViewStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorAccent,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorBackgroundFloating,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorButtonNormal,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorControlActivated,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorControlHighlight,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorControlNormal,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorError,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorPrimary,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorPrimaryDark,
            com.brivetor.configurator.addons.kodiapps.R.attr.colorSwitchThumbNormal,
            com.brivetor.configurator.addons.kodiapps.R.attr.controlBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.dialogCornerRadius,
            com.brivetor.configurator.addons.kodiapps.R.attr.dialogPreferredPadding,
            com.brivetor.configurator.addons.kodiapps.R.attr.dialogTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.dividerHorizontal,
            com.brivetor.configurator.addons.kodiapps.R.attr.dividerVertical,
            com.brivetor.configurator.addons.kodiapps.R.attr.dropDownListViewStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.dropdownListPreferredItemHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.editTextBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.editTextColor,
            com.brivetor.configurator.addons.kodiapps.R.attr.editTextStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.homeAsUpIndicator,
            com.brivetor.configurator.addons.kodiapps.R.attr.imageButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.listChoiceBackgroundIndicator,
            com.brivetor.configurator.addons.kodiapps.R.attr.listChoiceIndicatorMultipleAnimated,
            com.brivetor.configurator.addons.kodiapps.R.attr.listChoiceIndicatorSingleAnimated,
            com.brivetor.configurator.addons.kodiapps.R.attr.listDividerAlertDialog,
            com.brivetor.configurator.addons.kodiapps.R.attr.listMenuViewStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPopupWindowStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemHeightLarge,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemHeightSmall,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemPaddingEnd,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemPaddingLeft,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemPaddingRight,
            com.brivetor.configurator.addons.kodiapps.R.attr.listPreferredItemPaddingStart,
            com.brivetor.configurator.addons.kodiapps.R.attr.panelBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.panelMenuListTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.panelMenuListWidth,
            com.brivetor.configurator.addons.kodiapps.R.attr.popupMenuStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.popupWindowStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.radioButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.ratingBarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.ratingBarStyleIndicator,
            com.brivetor.configurator.addons.kodiapps.R.attr.ratingBarStyleSmall,
            com.brivetor.configurator.addons.kodiapps.R.attr.searchViewStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.seekBarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.selectableItemBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.selectableItemBackgroundBorderless,
            com.brivetor.configurator.addons.kodiapps.R.attr.spinnerDropDownItemStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.spinnerStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.switchStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceLargePopupMenu,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceListItem,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceListItemSecondary,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceListItemSmall,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearancePopupMenuHeader,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceSearchResultSubtitle,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceSearchResultTitle,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAppearanceSmallPopupMenu,
            com.brivetor.configurator.addons.kodiapps.R.attr.textColorAlertDialogListItem,
            com.brivetor.configurator.addons.kodiapps.R.attr.textColorSearchUrl,
            com.brivetor.configurator.addons.kodiapps.R.attr.toolbarNavigationButtonStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.toolbarStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.tooltipForegroundColor,
            com.brivetor.configurator.addons.kodiapps.R.attr.tooltipFrameBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.viewInflaterClass,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowActionBar,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowActionBarOverlay,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowActionModeOverlay,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowFixedHeightMajor,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowFixedHeightMinor,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowFixedWidthMajor,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowFixedWidthMinor,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowMinWidthMajor,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowMinWidthMinor,
            com.brivetor.configurator.addons.kodiapps.R.attr.windowNoTitle};
    public static final int[] BUTTON_BAR_LAYOUT_ATTRS = {com.brivetor.configurator.addons.kodiapps.R.attr.allowStacking};
    public static final int[] CHECKED_TEXT_VIEW_ATTRS = {android.R.attr.checkMark,
            com.brivetor.configurator.addons.kodiapps.R.attr.checkMarkCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.checkMarkTint,
            com.brivetor.configurator.addons.kodiapps.R.attr.checkMarkTintMode};
    public static final int[] COMPOUND_BUTTON_ATTRS = {android.R.attr.button,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonCompat,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonTint,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonTintMode};
    public static final int[] DRAWER_ARROW_TOGGLE_ATTRS = {com.brivetor.configurator.addons.kodiapps.R.attr.arrowHeadLength,
            com.brivetor.configurator.addons.kodiapps.R.attr.arrowShaftLength,
            com.brivetor.configurator.addons.kodiapps.R.attr.barLength, com.brivetor.configurator.addons.kodiapps.R.attr.color,
            com.brivetor.configurator.addons.kodiapps.R.attr.drawableSize,
            com.brivetor.configurator.addons.kodiapps.R.attr.gapBetweenBars,
            com.brivetor.configurator.addons.kodiapps.R.attr.spinBars,
            com.brivetor.configurator.addons.kodiapps.R.attr.thickness};
    public static final int[] LINEAR_LAYOUT_ATTRS = {android.R.attr.gravity, android.R.attr.orientation,
            android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum,
            com.brivetor.configurator.addons.kodiapps.R.attr.divider,
            com.brivetor.configurator.addons.kodiapps.R.attr.dividerPadding,
            com.brivetor.configurator.addons.kodiapps.R.attr.measureWithLargestChild,
            com.brivetor.configurator.addons.kodiapps.R.attr.showDividers};
    public static final int[] LIST_POPUP_WINDOW_ATTRS = {android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP_ATTRS = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM_ATTRS = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionProviderClass,
            com.brivetor.configurator.addons.kodiapps.R.attr.actionViewClass,
            com.brivetor.configurator.addons.kodiapps.R.attr.alphabeticModifiers,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentDescription,
            com.brivetor.configurator.addons.kodiapps.R.attr.iconTint,
            com.brivetor.configurator.addons.kodiapps.R.attr.iconTintMode,
            com.brivetor.configurator.addons.kodiapps.R.attr.numericModifiers,
            com.brivetor.configurator.addons.kodiapps.R.attr.showAsAction,
            com.brivetor.configurator.addons.kodiapps.R.attr.tooltipText};
    public static final int[] MENU_VIEW_ATTRS = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
            android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.brivetor.configurator.addons.kodiapps.R.attr.preserveIconSpacing,
            com.brivetor.configurator.addons.kodiapps.R.attr.subMenuArrow};
    public static final int[] POPUP_WINDOW_ATTRS = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.brivetor.configurator.addons.kodiapps.R.attr.overlapAnchor};
    public static final int[] RECYCLE_LIST_VIEW_ATTRS = {
            com.brivetor.configurator.addons.kodiapps.R.attr.paddingBottomNoButtons,
            com.brivetor.configurator.addons.kodiapps.R.attr.paddingTopNoTitle};
    public static final int[] SEARCH_VIEW_ATTRS = {android.R.attr.focusable, android.R.attr.maxWidth,
            android.R.attr.inputType, android.R.attr.imeOptions, com.brivetor.configurator.addons.kodiapps.R.attr.closeIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.commitIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.defaultQueryHint,
            com.brivetor.configurator.addons.kodiapps.R.attr.goIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.iconifiedByDefault,
            com.brivetor.configurator.addons.kodiapps.R.attr.layout,
            com.brivetor.configurator.addons.kodiapps.R.attr.queryBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.queryHint,
            com.brivetor.configurator.addons.kodiapps.R.attr.searchHintIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.searchIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.submitBackground,
            com.brivetor.configurator.addons.kodiapps.R.attr.suggestionRowLayout,
            com.brivetor.configurator.addons.kodiapps.R.attr.voiceIcon};
    public static final int[] SPINNER_ATTRS = {android.R.attr.entries, android.R.attr.popupBackground,
            android.R.attr.prompt, android.R.attr.dropDownWidth,
            com.brivetor.configurator.addons.kodiapps.R.attr.popupTheme};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.fontFamily,
            com.brivetor.configurator.addons.kodiapps.R.attr.fontVariationSettings,
            com.brivetor.configurator.addons.kodiapps.R.attr.textAllCaps,
            com.brivetor.configurator.addons.kodiapps.R.attr.textLocale};
    public static final int[] TOOLBAR_ATTRS = {android.R.attr.gravity, android.R.attr.minHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.buttonGravity,
            com.brivetor.configurator.addons.kodiapps.R.attr.collapseContentDescription,
            com.brivetor.configurator.addons.kodiapps.R.attr.collapseIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetEnd,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetEndWithActions,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetLeft,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetRight,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetStart,
            com.brivetor.configurator.addons.kodiapps.R.attr.contentInsetStartWithNavigation,
            com.brivetor.configurator.addons.kodiapps.R.attr.logo,
            com.brivetor.configurator.addons.kodiapps.R.attr.logoDescription,
            com.brivetor.configurator.addons.kodiapps.R.attr.maxButtonHeight,
            com.brivetor.configurator.addons.kodiapps.R.attr.menu,
            com.brivetor.configurator.addons.kodiapps.R.attr.navigationContentDescription,
            com.brivetor.configurator.addons.kodiapps.R.attr.navigationIcon,
            com.brivetor.configurator.addons.kodiapps.R.attr.popupTheme,
            com.brivetor.configurator.addons.kodiapps.R.attr.subtitle,
            com.brivetor.configurator.addons.kodiapps.R.attr.subtitleTextAppearance,
            com.brivetor.configurator.addons.kodiapps.R.attr.subtitleTextColor,
            com.brivetor.configurator.addons.kodiapps.R.attr.title,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleMargin,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleMarginBottom,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleMarginEnd,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleMarginStart,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleMarginTop,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleMargins,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleTextAppearance,
            com.brivetor.configurator.addons.kodiapps.R.attr.titleTextColor};
    public static final int[] VIEW_ATTRS = {android.R.attr.theme, android.R.attr.focusable,
            com.brivetor.configurator.addons.kodiapps.R.attr.paddingEnd,
            com.brivetor.configurator.addons.kodiapps.R.attr.paddingStart,
            com.brivetor.configurator.addons.kodiapps.R.attr.theme};
    public static final int[] VIEW_BACKGROUND_HELPER_ATTRS = {android.R.attr.background,
            com.brivetor.configurator.addons.kodiapps.R.attr.backgroundTint,
            com.brivetor.configurator.addons.kodiapps.R.attr.backgroundTintMode};
    public static final int[] VIEW_STUB_ATTRS = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Two separately constructed shared instances; since the class has no instance fields, they
     * differ only in identity.
     */
    public static final ApkVerifier INSTANCE = new ApkVerifier();
    public static boolean[] signatureFlags = new boolean[3];
    public static final ApkVerifier INSTANCE2 = new ApkVerifier();

    public ApkVerifier() {
    }

    /**
     * Scrambles an int by multiplying, rotating left by 15 bits and multiplying again. The (int)
     * casts keep only the low 32 bits of each long product, which matches int overflow arithmetic.
     * An input of 0 stays 0, because every step maps 0 to 0.
     */
    public static int mixHash(int value) {
        return (int) (461845907L * Integer.rotateLeft(
                (int) (-862048943L * value), 15));
    }

    /**
     * Returns the output length in bytes for the digest IDs used by computeChunkDigests: ID 1
     * gives 32 and ID 2 gives 64, the same pairing getDigestAlgorithmName uses (SHA-256 and
     * SHA-512). Any other ID throws, so callers must pass only values produced by
     * getSignatureAlgorithmGroup.
     */
    public static int getDigestOutputSize(int algorithm) {
        switch (algorithm) {
            case 1:
                return 32;
            case 2:
                return 64;
            default:
                throw new IllegalArgumentException("Unknown content digest algorthm: " + algorithm);
        }
    }

    /**
     * Null maps to mixHash(0), which is 0. Otherwise the object's own hashCode is scrambled, so
     * equal objects still give equal results.
     */
    public static int hashObject(Object obj) {
        return mixHash((obj == null) ? 0 : obj.hashCode());
    }

    /**
     * Stores each byte array from the list under the keys csd-0, csd-1 and so on, in list order.
     * ByteBuffer.wrap shares the array rather than copying it. Every element must be a byte[], or
     * the cast throws ClassCastException.
     */
    public static void setCodecSpecificData(MediaFormat format, List data) {
        for (int i = 0; i < data.size(); i++) {
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) data.get(i)));
        }
    }

    /**
     * Builds and launches an intent from IntentData and returns whether the launch succeeded. It
     * returns false right away when intentData is null, when no ready-made intent and no URL are
     * given, or when the component name can't be split. All other paths end in launchIntent, which
     * fires the callbacks.
     */
    public static final boolean launchOverlayIntent(Context context, IntentData intentData, OverlayCallback onOverlay, IntentCallback onUi) {
        if (intentData == null) {
            AppLog.warn("No intent data for launcher overlay.");
            return false;
        }
        // Flags are initialized here, before FlagRegistry is read further down, so the flag
        // lookups below see initialized values.
        AdFlags.initialize(context);
        Intent overlayIntent = intentData.intent;
        // A ready-made intent is launched as is, skipping the URL, MIME type, package, component
        // and flag handling below.
        if (overlayIntent != null) {
            return launchIntent(context, overlayIntent, onOverlay, onUi, intentData.useCustomTabs);
        }
        Intent intent = new Intent();
        // Without a URL there is nothing to view, so the method gives up before setting an action
        // or package.
        if (TextUtils.isEmpty(intentData.url)) {
            AppLog.warn("Open GMSG did not contain a URL.");
            return false;
        }
        // Intent.setData clears any type and setType clears any data, so when a MIME type is
        // present both are set in one setDataAndType call.
        if (!TextUtils.isEmpty(intentData.mimeType)) {
            intent.setDataAndType(Uri.parse(intentData.url), intentData.mimeType);
        } else {
            intent.setData(Uri.parse(intentData.url));
        }
        intent.setAction("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(intentData.packageName)) {
            intent.setPackage(intentData.packageName);
        }
        // The component name must have the form package/class. split with limit 2 breaks only at
        // the first slash: "com.example/.Main" gives ["com.example", ".Main"], and "a/b/c" gives
        // ["a", "b/c"]. A name with no slash produces one element and aborts the launch.
        if (!TextUtils.isEmpty(intentData.componentName)) {
            String[] split = intentData.componentName.split("/", 2);
            if (split.length < 2) {
                String valueOf = String.valueOf(intentData.componentName);
                AppLog.warn(valueOf.length() != 0 ? "Could not parse component name from open GMSG: ".concat(valueOf) : new String("Could not parse component name from open GMSG: "));
                return false;
            }
            intent.setClassName(split[0], split[1]);
        }
        // An unparsable flags string is logged and leaves flags at 0, so addFlags(0) changes
        // nothing and the launch continues.
        String flagsText = intentData.intentFlags;
        if (!TextUtils.isEmpty(flagsText)) {
            int flags = 0;
            try {
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException unused) {
                AppLog.warn("Could not parse intent flags.");
            }
            intent.addFlags(flags);
        }
        // The opt-out flag takes precedence: when it is set, the fixed flag value 268435456 and
        // the custom-tabs opt-out extra are added and the launcher-extras branch is skipped, even
        // if that flag is also set.
        if (FlagRegistry.instance.values.get(AdFlags.customTabsOptOut).booleanValue()) {
            intent.addFlags(268435456);
            intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else if (FlagRegistry.instance.values.get(AdFlags.launcherExtras).booleanValue()) {
            IntentLauncher intentLauncher = ServiceLocator.instance.intentLauncher;
            // Lets the shared IntentLauncher adjust the intent before launch; this happens only
            // when opt-out is off and the launcher-extras flag is on.
            IntentLauncher.prepareIntent(context, intent);
        }
        return launchIntent(context, intent, onOverlay, onUi, intentData.useCustomTabs);
    }

    /**
     * XmlPullParser.END_TAG is 3, so this is true only when the parser is on a closing tag whose
     * name matches exactly, case-sensitively.
     */
    public static boolean isEndTagNamed(XmlPullParser xml, String name) throws XmlPullParserException {
        return xml.getEventType() == 3 && xml.getName().equals(name);
    }

    /**
     * Maps a v2 signature algorithm ID to the content digest ID used by getDigestOutputSize and
     * getDigestAlgorithmName. The IDs that readSignerBlock pairs with SHA-256 signatures (257,
     * 259, 513, 769) give 1, and the SHA-512 ones (258, 260, 514) give 2. readSignerBlock also
     * uses this value as a strength rank when choosing among signature records.
     */
    public static int getSignatureAlgorithmGroup(int signatureAlgorithm) {
        switch (signatureAlgorithm) {
            case 257:
            case 259:
            case 513:
            case 769:
                return 1;
            case 258:
            case 260:
                return 2;
            case 514:
                return 2;
            default:
                // Long.toHexString widens the int first, so a negative ID such as -1 shows as
                // sixteen f digits in the message rather than eight.
                String hex = Long.toHexString(signatureAlgorithm);
                throw new IllegalArgumentException(hex.length() != 0 ? "Unknown signature algorithm: 0x".concat(hex) : new String("Unknown signature algorithm: 0x"));
        }
    }

    /**
     * Throws IllegalArgumentException with no message when the condition is false; returns
     * normally otherwise.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * XmlPullParser.START_TAG is 2; the name test is exact and case-sensitive.
     */
    public static boolean isStartTagNamed(XmlPullParser xml, String name) throws XmlPullParserException {
        return xml.getEventType() == 2 && xml.getName().equals(name);
    }

    /**
     * Gives the JCA digest name for a content digest ID; 1 and 2 are the only accepted IDs,
     * matching getDigestOutputSize.
     */
    public static String getDigestAlgorithmName(int algorithmDigestId) {
        switch (algorithmDigestId) {
            case 1:
                return "SHA-256";
            case 2:
                return "SHA-512";
            default:
                throw new IllegalArgumentException("Unknown content digest algorthm: " + algorithmDigestId);
        }
    }

    /**
     * The message object is cast to String only when the check fails, so a non-String message
     * surfaces as ClassCastException instead of the intended exception.
     */
    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException((String) errorMessage);
        }
    }

    /**
     * Returns a view of the next capacity bytes of buffer and moves buffer's position past them.
     * Example: position 10, limit 100, capacity 20 gives a 20-byte slice, and buffer's position
     * becomes 30. A negative size throws IllegalArgumentException; too few remaining bytes throws
     * BufferUnderflowException.
     */
    public static ByteBuffer sliceBuffer(ByteBuffer buffer, int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("size: " + capacity);
        }
        int limit = buffer.limit();
        int position = buffer.position();
        int newPosition = position + capacity;
        // The newPosition < position test catches int overflow when position + capacity wraps past
        // Integer.MAX_VALUE.
        if (newPosition < position || newPosition > limit) {
            throw new BufferUnderflowException();
        }
        // Lowering the limit temporarily makes slice() cover exactly capacity bytes instead of
        // everything up to the old limit.
        buffer.limit(newPosition);
        try {
            ByteBuffer slice = buffer.slice();
            // slice() always produces a big-endian buffer, so the parent's order (little-endian
            // for APK data) is copied over, or later getInt calls on the slice would misread
            // lengths.
            slice.order(buffer.order());
            buffer.position(newPosition);
            return slice;
        } finally {
            // Restoring the limit in finally leaves the parent buffer's limit unchanged even if
            // slicing throws.
            buffer.limit(limit);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Reads a 4-byte length in the buffer's byte order, then returns a slice of that many bytes
     * and advances past them. A short buffer or a length above the remaining bytes throws
     * IOException. A negative length throws IllegalArgumentException instead.
     */
    public static ByteBuffer readLengthPrefixedBuffer(ByteBuffer buffer) throws IOException {
        if (buffer.remaining() < 4) {
            throw new IOException("Remaining buffer too short to contain length of length-prefixed field. Remaining: " + buffer.remaining());
        }
        int len = buffer.getInt();
        if (len < 0) {
            throw new IllegalArgumentException("Negative length");
        }
        if (len > buffer.remaining()) {
            throw new IOException("Length-prefixed field longer than remaining buffer. Field length: " + len + ", remaining: " + buffer.remaining());
        }
        return sliceBuffer(buffer, len);
    }

    public static void checkStateWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    /**
     * Writes value as four little-endian bytes into indices 1 through 4, leaving index 0 for a
     * prefix byte, so the array must hold at least five bytes. Example: 5 gives bytes 5, 0, 0, 0
     * at indices 1 to 4.
     */
    public static void writeLittleEndianInt(int value, byte[] array) {
        array[1] = (byte) (value & 0xff);
        array[2] = (byte) ((value >>> 8) & 0xff);
        array[3] = (byte) ((value >>> 16) & 0xff);
        array[4] = (byte) (value >> 24);
    }

    /**
     * Reads a 4-byte length and copies that many bytes into a new array. With fewer than four
     * bytes left, getInt itself throws BufferUnderflowException before the IOException checks run.
     */
    public static byte[] readLengthPrefixedByteArray(ByteBuffer buffer) throws IOException {
        int len = buffer.getInt();
        if (len < 0) {
            throw new IOException("Negative length");
        }
        if (len > buffer.remaining()) {
            throw new IOException("Underflow while reading length-prefixed value. Length: " + len + ", available: " + buffer.remaining());
        }
        byte[] result = new byte[len];
        buffer.get(result);
        return result;
    }

    /**
     * Parses and checks one signer block. Its signature over the signed-data section must verify
     * with the signer's public key. The digest and signature records must list the same algorithms
     * in the same order. The chosen content digest must agree with any earlier signer's digest for
     * the same digest ID. The first certificate's key must equal the signer's key. Returns the
     * signer's certificate chain and records its content digest in integerMap.
     */
    public static X509Certificate[] readSignerBlock(ByteBuffer apkSignerBlock, Map<Integer, byte[]> integerMap, CertificateFactory cachedCertificateFactory) throws IOException {
        // A signer block holds three length-prefixed fields in order: signed data, signature
        // records, then the encoded public key.
        ByteBuffer signedData = readLengthPrefixedBuffer(apkSignerBlock);
        ByteBuffer signatures = readLengthPrefixedBuffer(apkSignerBlock);
        byte[] publicKeyBytes = readLengthPrefixedByteArray(apkSignerBlock);
        List<Integer> signatureAlgorithms = new ArrayList<>();
        byte[] contentDigest = null;
        int sigAlgorithm = -1;
        int signerSigCounter = 0;
        byte[] signature = null;
        // Every signature record is counted and its algorithm listed, even unsupported ones, so
        // the list can later be compared with the digest records. Only supported ones compete for
        // selection.
        while (signatures.hasRemaining()) {
            signerSigCounter++;
            try {
                ByteBuffer sigSubbuffer = readLengthPrefixedBuffer(signatures);
                // A record needs at least 8 bytes: a 4-byte algorithm ID plus the 4-byte length of
                // the signature bytes that follow.
                if (sigSubbuffer.remaining() < 8) {
                    throw new SecurityException("Signature record too short");
                }
                int sigAlgorithmCurrent = sigSubbuffer.getInt();
                signatureAlgorithms.add(sigAlgorithmCurrent);
                if (!(sigAlgorithmCurrent == 513 || sigAlgorithmCurrent == 514 || sigAlgorithmCurrent == 769 || sigAlgorithmCurrent == 257 || sigAlgorithmCurrent == 258 || sigAlgorithmCurrent == 259 || sigAlgorithmCurrent == 260)) {
                    continue;
                }
                // a later record only replaces the chosen one when it moves from group 1 to a stronger group
                if (sigAlgorithm != -1) {
                    int currentGroup = getSignatureAlgorithmGroup(sigAlgorithmCurrent);
                    int chosenGroup = getSignatureAlgorithmGroup(sigAlgorithm);
                    if (currentGroup == 1 || chosenGroup != 1) {
                        continue;
                    }
                }
                signature = readLengthPrefixedByteArray(sigSubbuffer);
                sigAlgorithm = sigAlgorithmCurrent;
            } catch (IOException | BufferUnderflowException e) {
                throw new SecurityException("Failed to parse signature record #" + signerSigCounter, e);
            }
        }
        // No selection after the loop means either an empty record list or only unknown algorithm
        // IDs; the message tells the two apart by whether any record was counted.
        if (sigAlgorithm == -1) {
            if (signerSigCounter == 0) {
                throw new SecurityException("No signatures found");
            } else {
                throw new SecurityException("No supported signatures found");
            }
        }
        // Picks the KeyFactory algorithm for decoding the X.509-encoded public key from the chosen
        // ID. The default branch cannot be reached for IDs that passed the whitelist above.
        String jcaKeyAlgorithm;
        switch (sigAlgorithm) {
            case 513:
            case 514:
                jcaKeyAlgorithm = "EC";
                break;
            case 769:
                jcaKeyAlgorithm = "DSA";
                break;
            case 257:
            case 258:
            case 259:
            case 260:
                jcaKeyAlgorithm = "RSA";
                break;
            default:
                String hex = Long.toHexString(sigAlgorithm);
                throw new IllegalArgumentException(hex.length() != 0 ? "Unknown signature algorithm: 0x".concat(hex) : new String("Unknown signature algorithm: 0x"));
        }

        String jcaSignatureAlgorithm;
        AlgorithmParameterSpec jcaSignatureAlgorithmParams = null;
        switch (sigAlgorithm) {
            case 513:
                jcaSignatureAlgorithm = "SHA256withECDSA";
                break;
            case 514:
                jcaSignatureAlgorithm = "SHA512withECDSA";
                break;
            case 769:
                jcaSignatureAlgorithm = "SHA256withDSA";
                break;
            default:
                switch (sigAlgorithm) {
                    case 257:
                        // The PSS parameters use salt lengths equal to the digest size, 32 bytes
                        // for SHA-256 and 64 for SHA-512, with trailer field 1. They are applied
                        // after initVerify below.
                        jcaSignatureAlgorithm = "SHA256withRSA/PSS";
                        MGF1ParameterSpec mgf1ParameterSpec = MGF1ParameterSpec.SHA256;
                        jcaSignatureAlgorithmParams =
                                new PSSParameterSpec("SHA-256", "MGF1", mgf1ParameterSpec, 32, 1);
                        break;
                    case 258:
                        jcaSignatureAlgorithm = "SHA512withRSA/PSS";
                        MGF1ParameterSpec mgf1ParameterSpec2 = MGF1ParameterSpec.SHA512;
                        jcaSignatureAlgorithmParams =
                                new PSSParameterSpec("SHA-512", "MGF1", mgf1ParameterSpec2, 64, 1);
                        break;
                    case 259:
                        jcaSignatureAlgorithm = "SHA256withRSA";
                        break;
                    case 260:
                        jcaSignatureAlgorithm = "SHA512withRSA";
                        break;
                    default:
                        String hex4 = Long.toHexString(sigAlgorithm);
                        throw new IllegalArgumentException(hex4.length() != 0 ? "Unknown signature algorithm: 0x".concat(hex4) : new String("Unknown signature algorithm: 0x"));
                }
        }
        boolean sigVerified;
        try {
            // Verifies the signature over the whole signed-data buffer. Any JCA failure becomes a
            // SecurityException, and a false result is rejected separately after this block.
            PublicKey key = KeyFactory.getInstance(jcaKeyAlgorithm).generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            Signature s = Signature.getInstance(jcaSignatureAlgorithm);
            s.initVerify(key);
            if (jcaSignatureAlgorithmParams != null) {
                s.setParameter(jcaSignatureAlgorithmParams);
            }
            s.update(signedData);
            sigVerified = s.verify(signature);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | InvalidAlgorithmParameterException | SignatureException e2) {
            throw new SecurityException("Failed to verify " + jcaSignatureAlgorithm + " signature", e2);
        }
        if (!sigVerified) {
            throw new SecurityException(jcaSignatureAlgorithm + " signature did not verify");
        }

        // Signature.update consumed signedData's position to its end. clear() rewinds it to the
        // start of the field, since a slice's capacity equals its length, so the digests and
        // certificates can be read from the same bytes.
        signedData.clear();
        ByteBuffer digests = readLengthPrefixedBuffer(signedData);
        List<Integer> digestAlgorithms = new ArrayList<>();
        int digestCounter = 0;
        // Each digest record is an algorithm ID followed by a length-prefixed digest. Only the
        // record whose ID equals the chosen signature algorithm supplies contentDigest; the others
        // are only listed for the order check.
        while (digests.hasRemaining()) {
            digestCounter++;
            try {
                ByteBuffer digest = readLengthPrefixedBuffer(digests);
                if (digest.remaining() < 8) {
                    throw new IOException("Record too short");
                }
                int digestAlgorithmId = digest.getInt();
                digestAlgorithms.add(digestAlgorithmId);
                if (digestAlgorithmId == sigAlgorithm) {
                    contentDigest = readLengthPrefixedByteArray(digest);
                }
            } catch (IOException | BufferUnderflowException e) {
                throw new IOException("Failed to parse digest record #" + digestCounter, e);
            }
        }
        // List equality needs the same IDs in the same order, so a signature record with no
        // matching digest record, or one out of order, fails here.
        if (!signatureAlgorithms.equals(digestAlgorithms)) {
            throw new SecurityException("Signature algorithms don't match between digests and signatures records");
        }
        // The map key is the digest ID (1 or 2), not the signature algorithm. Two signers using
        // 259 and 513 therefore both file under key 1 and must carry byte-identical digests.
        // MessageDigest.isEqual does the comparison without exiting early.
        int digestAlgorithm = getSignatureAlgorithmGroup(sigAlgorithm);
        byte[] pastContentDigest = integerMap.put(digestAlgorithm, contentDigest);
        boolean digestsMatch = pastContentDigest == null || MessageDigest.isEqual(pastContentDigest, contentDigest);
        if (!digestsMatch) {
            String keyAlgorithm = getDigestAlgorithmName(digestAlgorithm);
            throw new SecurityException(keyAlgorithm + " contents digest does not match the digest specified by a preceding signer");
        }

        // The certificates field comes right after the digests field inside signed data. Each
        // entry is one length-prefixed DER certificate, and a parse failure is reported with its
        // 1-based index.
        ByteBuffer encodedCertificates = readLengthPrefixedBuffer(signedData);
        List<X509Certificate> certificates = new ArrayList<>();
        int certCounter = 0;
        while (encodedCertificates.hasRemaining()) {
            certCounter++;
            byte[] encodedCert = readLengthPrefixedByteArray(encodedCertificates);
            X509Certificate certificate;
            try {
                certificate = (X509Certificate)
                        cachedCertificateFactory.generateCertificate(new ByteArrayInputStream(encodedCert));
            } catch (CertificateException e) {
                throw new SecurityException("Failed to decode certificate #" + certCounter, e);
            }
            // Each decoded certificate is wrapped together with the exact bytes it came from.
            certificates.add(new CertificateInfo(certificate, encodedCert));
        }

        if (certificates.isEmpty()) {
            throw new SecurityException("No certificates listed");
        }
        // Only the first certificate's key is compared with the signer's public key bytes; later
        // certificates in the chain are returned without checks.
        byte[] certKey = certificates.get(0).getPublicKey().getEncoded();
        boolean certsMatch = Arrays.equals(publicKeyBytes, certKey);
        if (!certsMatch) {
            throw new SecurityException("Public key mismatch between certificate and signature record");
        }
        return certificates.toArray(new X509Certificate[certificates.size()]);
    }

    /**
     * Computes the one-level chunked digest of the first three sections for each digest ID,
     * returning one digest per ID in the same order as signatureAlgorithms. Every entry must be 1
     * or 2, and sections must hold at least three sections.
     */
    public static byte[][] computeChunkDigests(int[] signatureAlgorithms, DataSection[] sections) throws DigestException {
        // Counts 1 MiB (1048576-byte) chunks across the three sections by rounding up per section.
        // Example: sizes 2,500,000, 1000 and 22 give 3 + 1 + 1 = 5 chunks. An empty section adds
        // 0, because (0 + 1048575) / 1048576 is 0.
        long chunkCountLong = 0L;
        for (int i = 0; i < 3; i++) {
            DataSection section = sections[i];
            long sectionSize = section.size();
            long sectionChunkCount = ((sectionSize + 1048576L) - 1L) / 1048576L;
            chunkCountLong += sectionChunkCount;
        }

        // Caps the chunk count so the cast to int below and every per-chunk offset into the result
        // arrays stay in range.
        if (chunkCountLong >= 2097151L) {
            throw new DigestException("Too many chunks: " + chunkCountLong);
        }
        int chunkCount = (int) chunkCountLong;
        byte[][] result = new byte[signatureAlgorithms.length][];
        for (int i2 = 0; i2 < signatureAlgorithms.length; i2++) {
            int digestAlgorithm = signatureAlgorithms[i2];
            int digestOutputSizeBytes = getDigestOutputSize(digestAlgorithm);
            // Each per-algorithm buffer is a 5-byte prefix followed by one digest slot per chunk.
            // For 5 chunks with SHA-256 that is 5 + 32 × 5 = 165 bytes.
            byte[] concatenationOfChunkCountAndChunkDigests = new byte[(digestOutputSizeBytes * chunkCount) + 5];
            // Index 0 holds a fixed marker byte; writeLittleEndianInt then fills indices 1 to 4
            // with the chunk count.
            concatenationOfChunkCountAndChunkDigests[0] = 90;
            writeLittleEndianInt(chunkCount, concatenationOfChunkCountAndChunkDigests);
            result[i2] = concatenationOfChunkCountAndChunkDigests;
        }

        // Each chunk's digest input starts with this 5-byte header: a fixed marker at index 0 and
        // the chunk's size, rewritten little-endian per chunk.
        byte[] header = new byte[5];
        header[0] = -91;
        // One MessageDigest per requested algorithm is reused for every chunk; digest(...) resets
        // it after each chunk, so chunks never mix.
        MessageDigest[] mds = new MessageDigest[signatureAlgorithms.length];
        for (int i3 = 0; i3 < signatureAlgorithms.length; i3++) {
            int digestAlgorithm2 = signatureAlgorithms[i3];
            String digestAlgorithmName = getDigestAlgorithmName(digestAlgorithm2);
            try {
                MessageDigest md = MessageDigest.getInstance(digestAlgorithmName);
                mds[i3] = md;
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(digestAlgorithmName + " digest not supported", e);
            }
        }

        // chunkIndex keeps counting across all three sections, so the digests of later sections
        // land after those of earlier ones in the same buffer.
        int chunkIndex = 0;
        for (int sectionIndex = 0; sectionIndex < 3; sectionIndex++) {
            DataSection section = sections[sectionIndex];
            long sectionSize2 = section.size();
            long sectionOffset = 0;
            while (sectionSize2 > 0) {
                // Every chunk is a full 1 MiB except possibly the last one of each section.
                // Example: a 2,500,000-byte section gives chunks of 1048576, 1048576 and 402848
                // bytes.
                int chunkSize = (int) Math.min(sectionSize2, 1048576);
                writeLittleEndianInt(chunkSize, header);
                for (MessageDigest md2 : mds) {
                    md2.update(header);
                }
                try {
                    // The section feeds the chunk's bytes from sectionOffset into every digest at
                    // once, after the header has already been fed.
                    section.feedDigests(mds, sectionOffset, chunkSize);
                    for (int i6 = 0; i6 < signatureAlgorithms.length; i6++) {
                        int digestAlgorithm3 = signatureAlgorithms[i6];
                        byte[] concatenationOfChunkCountAndChunkDigests2 = result[i6];
                        int digestOutputSizeBytes2 = getDigestOutputSize(digestAlgorithm3);
                        MessageDigest md3 = mds[i6];
                        // Chunk n's digest goes at 5 + n × size. With SHA-256, chunk 2 is written
                        // at bytes 69 to 100.
                        int digestOffset = (chunkIndex * digestOutputSizeBytes2) + 5;
                        int actualDigestSize = md3.digest(concatenationOfChunkCountAndChunkDigests2, digestOffset, digestOutputSizeBytes2);
                        if (actualDigestSize != digestOutputSizeBytes2) {
                            String digestAlgorithm4 = md3.getAlgorithm();
                            throw new RuntimeException("Unexpected output size of " + digestAlgorithm4 + " digest: " + actualDigestSize);
                        }
                    }
                    sectionOffset += chunkSize;
                    sectionSize2 -= chunkSize;
                    chunkIndex++;
                } catch (IOException e2) {
                    // An IOException from reading a section is wrapped with the chunk and section
                    // numbers; chunkIndex here is the chunk that failed.
                    throw new DigestException("Failed to digest chunk #" + chunkIndex + " of section #" + sectionIndex, e2);
                }
            }
        }

        // The final value per algorithm is one more digest, taken over the whole
        // prefix-plus-chunk-digests buffer. It is returned in the same index order as
        // signatureAlgorithms.
        byte[][] finalCombinedChunkDigests = new byte[signatureAlgorithms.length][];
        for (int i10 = 0; i10 < signatureAlgorithms.length; i10++) {
            int digestAlgorithm5 = signatureAlgorithms[i10];
            byte[] chunkDigest = result[i10];
            String jcaAlgorithm = getDigestAlgorithmName(digestAlgorithm5);
            try {
                MessageDigest md4 = MessageDigest.getInstance(jcaAlgorithm);
                finalCombinedChunkDigests[i10] = md4.digest(chunkDigest);
            } catch (NoSuchAlgorithmException e3) {
                throw new RuntimeException(jcaAlgorithm + " digest not supported", e3);
            }
        }
        return finalCombinedChunkDigests;
    }

    /**
     * Checks every signer in the v2 block, then checks that the file contents match the content
     * digests the signers declared. Returns one certificate chain per signer, in block order.
     * Every failure surfaces as SecurityException, except the setup errors thrown as
     * RuntimeException or IllegalArgumentException.
     */
    public static X509Certificate[][] verifyContentDigests(FileChannel apk, SigningBlockInfo iSigningBlockInfo) {
        Map<Integer, byte[]> contentDigests = new HashMap<>();
        List<X509Certificate[]> signerCerts = new ArrayList<>();
        CertificateFactory cachedCertificateFactory;
        try {
            // One X.509 factory is created up front and shared by all signers, instead of one per
            // certificate.
            cachedCertificateFactory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            throw new RuntimeException("Failed to obtain X.509 CertificateFactory", e);
        }

        ByteBuffer iSignersBuffer;
        try {
            // The v2 block's value starts with a length-prefixed list of signers; each signer is
            // itself length-prefixed inside it.
            iSignersBuffer = readLengthPrefixedBuffer(iSigningBlockInfo.signatureBlock);
        } catch (IOException e) {
            throw new SecurityException("Failed to read list of signers", e);
        }

        int signerCount = 0;
        // contentDigests is shared across iterations, so readSignerBlock can require each signer
        // to agree with the digests recorded by signers before it.
        while (iSignersBuffer.hasRemaining()) {
            signerCount++;
            try {
                ByteBuffer signerBuffer = readLengthPrefixedBuffer(iSignersBuffer);
                X509Certificate[] certs =
                        readSignerBlock(signerBuffer, contentDigests, cachedCertificateFactory);
                signerCerts.add(certs);
            } catch (IOException | BufferUnderflowException | SecurityException e2) {
                throw new SecurityException("Failed to parse/verify signer #" +
                        signerCount + " block", e2);
            }
        }

        if (signerCount <= 0) {
            throw new SecurityException("No signers found");
        }
        if (contentDigests.isEmpty()) {
            throw new SecurityException("No content digests found");
        }
        long signingBlockOffset = iSigningBlockInfo.signingBlockOffset;
        long cdPosition = iSigningBlockInfo.centralDirOffset;
        long eocdPosition = iSigningBlockInfo.eocdOffset;
        ByteBuffer actualEocdBuffer = iSigningBlockInfo.eocd;
        if (contentDigests.isEmpty()) {
            throw new SecurityException("No digests provided");
        }
        // The three digested sections are the bytes before the signing block, the central
        // directory running up to the EOCD, and the EOCD itself. The signing block is left out
        // entirely.
        ChannelDataSource beforeApkSigningBlock =
                new ChannelDataSource(apk, 0L, signingBlockOffset);
        ChannelDataSource centralDir =
                new ChannelDataSource(apk, cdPosition, eocdPosition - cdPosition);
        // duplicate() gives an independent position, limit and byte order, so setting
        // little-endian order here does not change the caller's buffer settings.
        ByteBuffer eocdBuffer = actualEocdBuffer.duplicate();
        eocdBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ApkByteBufferUtils.checkByteOrder(eocdBuffer);
        int eocdBufferPosition = eocdBuffer.position();
        // The central directory offset field sits 16 bytes into the EOCD record. It is rewritten
        // to the signing block's offset, so the digest covers the EOCD as it would read if the
        // signing block were absent and the central directory began where the block begins.
        int cdOffsetFieldPosition = eocdBufferPosition + 16;
        // The field is an unsigned 32-bit value, so offsets from 0 to 4294967295 are accepted; the
        // int cast below then stores the same low 32 bits.
        boolean valueOutOfRange = signingBlockOffset > 4294967295L || signingBlockOffset < 0L;
        if (valueOutOfRange) {
            throw new IllegalArgumentException("uint32 value of out range: " + signingBlockOffset);
        }
        eocdBuffer.putInt(cdOffsetFieldPosition, (int) signingBlockOffset);
        ByteBufferSection modifiedEocd = new ByteBufferSection(eocdBuffer);
        // The digest IDs follow the map's key iteration order. computeChunkDigests returns its
        // results in that same order, which is why index i pairs digestAlgorithms[i] with
        // actualContentDigests[i].
        int[] digestAlgorithms = new int[contentDigests.size()];
        int digestCount = 0;
        for (Integer contentDigestAlgorithm : contentDigests.keySet()) {
            digestAlgorithms[digestCount++] = contentDigestAlgorithm;
        }

        byte[][] actualContentDigests;
        try {
            actualContentDigests = computeChunkDigests(digestAlgorithms,
                    new DataSection[]{beforeApkSigningBlock, centralDir, modifiedEocd});
        } catch (DigestException e3) {
            throw new SecurityException("Failed to compute digest(s) of contents", e3);
        }
        // Each recomputed digest must equal the one signed for its digest ID; the comparison does
        // not exit early.
        for (int i = 0; i < digestAlgorithms.length; i++) {
            int digestAlgorithm = digestAlgorithms[i];
            byte[] expectedDigest = contentDigests.get(digestAlgorithm);
            byte[] actualDigest = actualContentDigests[i];
            if (!MessageDigest.isEqual(expectedDigest, actualDigest)) {
                throw new SecurityException(getDigestAlgorithmName(digestAlgorithm) + " digest of contents did not verify");
            }
        }
        return signerCerts.toArray(new X509Certificate[signerCerts.size()][]);
    }

    /**
     * Compiles a shader of the given type, logs the info log with the source on failure, and
     * attaches it to program regardless of whether compilation succeeded.
     */
    public static void compileShader(int shaderType, String source, int program) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] result = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
        if (result[0] != GLES20.GL_TRUE) {
            Log.e("GlUtil",
                    GLES20.glGetShaderInfoLog(shader) + ", source: " + source);
        }
        GLES20.glAttachShader(program, shader);
        // Deleting after attaching only flags the shader; OpenGL ES keeps it alive while it is
        // attached, so the program still links with it and the handle is freed with the program.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /**
     * Missing keys fall back to defaults: collect_reports is true and collect_anrs is false.
     */
    public static FeatureSettings parseFeatureFlags(JSONObject featureJson) {
        boolean value = featureJson.optBoolean("collect_reports", true);
        boolean value2 = featureJson.optBoolean("collect_anrs", false);
        return new FeatureSettings(value, value2);
    }

    /**
     * glGetError returns one recorded error per call, so this loops, logging each one, until
     * GL_NO_ERROR shows the queue is empty.
     */
    public static void checkGlError() {
        while (true) {
            int error = GLES20.glGetError();
            if (error != GLES20.GL_NO_ERROR) {
                Log.e("GlUtil",
                        "glError " + GLU.gluErrorString(error));
            } else {
                return;
            }
        }
    }

    /**
     * Pins a widget's sides to its parent's edges, inset by its margins, on each axis where the
     * parent's behavior isn't 2 and the widget's is 4. It adds the matching equalities to the
     * solver and sets position and size directly.
     */
    public static void measureConstraints(WidgetContainer layout, ConstraintSystem system, Widget widget) {
        int min;
        // Both resolutions are reset to -1 first, so an axis the conditions skip reads as
        // unresolved, and 2 marks an axis solved here.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (layout.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int left = widget.leftAnchor.margin;
            // The far edge is measured from the parent's width. Example: width 1080 with left and
            // right margins of 16 gives x = 16 and width = 1048.
            int right = layout.getWidth() - widget.rightAnchor.margin;
            Anchor start = widget.leftAnchor;
            start.variable = system.createVariable(start);
            Anchor end = widget.rightAnchor;
            end.variable = system.createVariable(end);
            system.addEquality(widget.leftAnchor.variable, left);
            system.addEquality(widget.rightAnchor.variable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            widget.width = right - left;
            // minWidth wins over the computed span. In the example above, a minWidth of 1200
            // raises the width from 1048 to 1200, while the right anchor's equality still says
            // 1064.
            if (widget.width < (min = widget.minWidth)) {
                widget.width = min;
            }
        }
        if (layout.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int top = widget.topAnchor.margin;
            int bottom = layout.getHeight() - widget.bottomAnchor.margin;
            Anchor start2 = widget.topAnchor;
            start2.variable = system.createVariable(start2);
            Anchor end2 = widget.bottomAnchor;
            end2.variable = system.createVariable(end2);
            system.addEquality(widget.topAnchor.variable, top);
            system.addEquality(widget.bottomAnchor.variable, bottom);
            // A baseline equality at top plus baselineDistance is added only when the widget has a
            // positive baseline distance or its visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor baseline = widget.baselineAnchor;
                baseline.variable = system.createVariable(baseline);
                system.addEquality(widget.baselineAnchor.variable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = bottom - top;
            if (widget.height < (min = widget.minHeight)) {
                widget.height = min;
            }
        }
    }

    /**
     * Creates a program, compiles and attaches both shaders, and links it. Link failure is only
     * logged, so the returned handle can be unusable; callers can't tell from the return value.
     */
    public static int createProgram(String vertexShaderCode, String fragmentShaderCode) {
        int program;
        program = GLES20.glCreateProgram();
        checkGlError();
        compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode, program);
        compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode, program);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e("GlUtil",
                    "Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program));
        }
        checkGlError();
        return program;
    }

    /**
     * Allocates 4 bytes per float in a direct, native-order buffer, which OpenGL ES calls can
     * read. flip() sets position to 0 and limit to coords.length, so readers see exactly the
     * copied values.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer fb =
                ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        fb.flip();
        return fb;
    }

    /**
     * Scans the current tag's attributes in order and returns the value of the first exact,
     * case-sensitive name match, or null when none match.
     */
    public static String findAttributeValue(XmlPullParser parser, String attr) {
        int n = parser.getAttributeCount();
        for (int i = 0; i < n; i++) {
            if (parser.getAttributeName(i).equals(attr)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * An explicit expires_at value is used as is. Otherwise expiry is now plus cacheDuration
     * seconds in milliseconds; for example, 3600 gives now + 3,600,000. clock is only
     * null-checked, and the time comes from System.currentTimeMillis.
     */
    public static long getExpiryTime(Clock clock, long cacheDuration, JSONObject settingsJson) {
        long expiryTime;
        if (settingsJson.has("expires_at")) {
            expiryTime = settingsJson.optLong("expires_at");
        } else {
            Objects.requireNonNull(clock);
            long currentTimeMillis = System.currentTimeMillis();
            expiryTime = currentTimeMillis + (cacheDuration * 1000);
        }
        return expiryTime;
    }

    /**
     * True only on an END_TAG event (3) with an exactly matching name.
     */
    public static boolean isEndTagNamedCheck(XmlPullParser parser, String value) throws XmlPullParserException {
        boolean endTag = parser.getEventType() == 3;
        return endTag && parser.getName().equals(value);
    }

    /**
     * True only on a START_TAG event (2) with an exactly matching name.
     */
    public static boolean isStartTagNamedCheck(XmlPullParser parser, String value) throws XmlPullParserException {
        boolean startTag = parser.getEventType() == 2;
        return startTag && parser.getName().equals(value);
    }

    /**
     * Copies up to length bytes into target at offset. It drains bytes already in the peek buffer
     * first, then reads new bytes through the peek buffer so they count as both peeked and
     * consumed. It stops early at end of input and returns how many bytes it got, which can be
     * less than length.
     */
    public static int readFullyFromStream(ExtractorInput extractorInput, byte[] target, int offset, int length) throws IOException, InterruptedException {
        int readLength = 0;
        while (readLength < length) {
            int targetPosition = offset + readLength;
            int lengthToRead = length - readLength;
            extractorInput.ensureCapacity(lengthToRead);
            int peekPosition = extractorInput.peekPosition;
            int availableInPeekBuffer = extractorInput.peekLength - peekPosition;
            int bytesRead;
            // With nothing buffered, new bytes are read into the peek buffer at peekPosition. Both
            // peekLength and peekPosition grow by the count, keeping the peek window in step with
            // what has been handed out.
            if (availableInPeekBuffer == 0) {
                bytesRead = extractorInput.readFromSource(extractorInput.peekBuffer, peekPosition, lengthToRead, 0, true);
                if (bytesRead != -1) {
                    extractorInput.peekLength += bytesRead;
                    System.arraycopy(extractorInput.peekBuffer, extractorInput.peekPosition, target, targetPosition, bytesRead);
                    extractorInput.peekPosition += bytesRead;
                } else {
                    bytesRead = -1;
                }
            } else {
                // Buffered bytes are used first. Example: asking for 10 with 4 buffered copies 4
                // now; the next pass then finds the buffer empty and reads up to 6 from the
                // source.
                bytesRead = Math.min(lengthToRead, availableInPeekBuffer);
                System.arraycopy(extractorInput.peekBuffer, extractorInput.peekPosition, target, targetPosition, bytesRead);
                extractorInput.peekPosition += bytesRead;
            }
            // A -1 from the source means end of input; the loop ends and returns the partial count
            // instead of throwing.
            if (bytesRead == -1) {
                break;
            }
            readLength += bytesRead;
        }
        return readLength;
    }

    /**
     * Rejects indexes outside 0 up to size - 1. When valid it returns 0, not the index itself.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return 0;
    }

    /**
     * Linear scan of the current tag's attributes; the first exact name match wins, and null means
     * the attribute is absent.
     */
    public static String getAttributeValueOrNull(XmlPullParser xml, String attribute) {
        int n = xml.getAttributeCount();
        for (int i = 0; i < n; i++) {
            if (xml.getAttributeName(i).equals(attribute)) {
                return xml.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * The preferred executor wins when both flags are on; the standard one is used only when
     * neither flag is set.
     */
    public static TaskExecutor chooseSettingsMode() {
        if (FlagRegistry.instance.values.get(AdFlags.preferredExecutorEnabled).booleanValue()) {
            return AdExecutors.preferred;
        }
        if (FlagRegistry.instance.values.get(AdFlags.alternateExecutorEnabled).booleanValue()) {
            return AdExecutors.alternate;
        }
        return AdExecutors.standard;
    }

    /**
     * -1 marks an unset value, so that key is left out of the format instead of being stored as
     * -1.
     */
    public static void setIntegerIfSet(MediaFormat outputFormat, String name, int value) {
        if (value != -1) {
            outputFormat.setInteger(name, value);
        }
    }

    /**
     * Runs op on the listener held in the reference, doing nothing if it is null. RemoteException
     * is logged as an error and NullPointerException as a warning. Any other exception still
     * propagates to the caller.
     */
    public static void invokeWithReference(AtomicReference listenerRef, ListenerAction op) {
        Object listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        try {
            // keeps the RemoteException handler below reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            op.apply(listener);
        } catch (RemoteException remoteException) {
            AppLog.error("#007 Could not call remote method.", remoteException);
        } catch (NullPointerException e) {
            AppLog.warnWithCause("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * Launches either through the custom-tabs path or as a plain activity start, and reports the
     * outcome to the optional callbacks. It returns true only when the launch succeeded by that
     * path's own test.
     */
    public static final boolean launchIntent(Context context, Intent intent, OverlayCallback onOverlay, IntentCallback onUi, boolean useCustomTabs) {
        if (useCustomTabs) {
            // The custom-tabs path uses only the intent's data URI; action, flags and extras set
            // on the intent play no part here.
            Uri uri = intent.getData();
            int result;
            try {
                result = ServiceLocator.instance.intentLauncher.launchUri(context, uri);
                if (onOverlay != null) {
                    // onOverlay runs only when launchUri returns without throwing, whatever result
                    // code it gives.
                    onOverlay.onLaunched();
                }
            } catch (ActivityNotFoundException e) {
                AppLog.warn(e.getMessage());
                // An unresolvable activity is turned into result code 6, so onUi still hears about
                // the failure.
                result = 6;
            }
            if (onUi != null) {
                onUi.onUriResult(result);
            }
            // Success here means result code 5 exactly; any other code, including 6 from the
            // catch, returns false.
            return result == 5;
        }
        try {
            String value = String.valueOf(intent.toURI());
            AppLog.debug(value.length() != 0 ? "Launching an intent: ".concat(value) : new String("Launching an intent: "));
            IntentLauncher intentLauncher2 = ServiceLocator.instance.intentLauncher;
            // onOverlay and onUi(true) run only after startActivity returns, so a missing activity
            // skips them and reports false to onUi instead.
            IntentLauncher.startActivity(context, intent);
            if (onOverlay != null) {
                onOverlay.onLaunched();
            }
            if (onUi != null) {
                onUi.onIntentResult(true);
            }
            return true;
        } catch (ActivityNotFoundException e2) {
            AppLog.warn(e2.getMessage());
            if (onUi != null) {
                onUi.onIntentResult(false);
            }
            return false;
        }
    }

    /**
     * Opens the file read-only and locates the EOCD record. It checks the central directory bounds
     * and the signing block's footer, size fields and framing, then walks the ID-value pairs until
     * the v2 block is found and verified. Structural problems throw zzafv; the file is closed in
     * finally on every path.
     */
    public static X509Certificate[][] getApkSigningV2Blocks(String apkFile) throws zzafv, IOException {
        RandomAccessFile f = new RandomAccessFile(apkFile, "r");
        try {
            Pair<ByteBuffer, Long> eocdAndOffsetInFile;
            // A file shorter than 22 bytes can't hold an EOCD record, so the search is skipped and
            // the file is rejected below.
            if (f.length() < 22) {
                eocdAndOffsetInFile = null;
            } else {
                // The EOCD search first runs with argument 0, then, if nothing is found, with
                // 65535.
                eocdAndOffsetInFile = ApkByteBufferUtils.findEocd(f, 0);
                if (eocdAndOffsetInFile == null) {
                    eocdAndOffsetInFile = ApkByteBufferUtils.findEocd(f, 65535);
                }
            }
            if (eocdAndOffsetInFile == null) {
                long length = f.length();
                StringBuilder sb = new StringBuilder(102);
                sb.append("Not an APK file: ZIP End of Central Directory record not found in file with ");
                sb.append(length);
                sb.append(" bytes");
                throw new zzafv(sb.toString());
            }
            ByteBuffer eocd = eocdAndOffsetInFile.first;
            long eocdOffset = eocdAndOffsetInFile.second;
            // The ZIP64 locator check reads 4 bytes from 20 bytes before the EOCD, when that
            // position is inside the file. A matching signature rejects the file.
            long zip64EocdLocatorOffset = eocdOffset + (-20);
            if (zip64EocdLocatorOffset >= 0) {
                f.seek(zip64EocdLocatorOffset);
                int zip64EocdLocatorSignature = f.readInt();
                boolean zip64EocdExists = zip64EocdLocatorSignature == 1347094023;
                if (zip64EocdExists) {
                    throw new zzafv("ZIP64 APK not supported");
                }
            }
            ApkByteBufferUtils.checkByteOrder(eocd);
            // The central directory start offset is read from the EOCD as an unsigned 32-bit
            // value, so offsets above 2 GiB don't turn negative.
            long cdStartOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
            boolean offsetTooBig = cdStartOffset >= eocdOffset;
            boolean cdLengthTooBig;
            if (offsetTooBig) {
                StringBuilder sb2 = new StringBuilder(122);
                sb2.append("ZIP Central Directory offset out of range: ");
                sb2.append(cdStartOffset);
                sb2.append(". ZIP End of Central Directory offset: ");
                sb2.append(eocdOffset);
                throw new zzafv(sb2.toString());
            }
            ApkByteBufferUtils.checkByteOrder(eocd);
            int cdSizeFieldPosition = eocd.position() + 12;
            long cdSize = eocd.getInt(cdSizeFieldPosition) & 0xffffffffL;
            long cdEndOffset = cdStartOffset + cdSize;
            // The central directory must end exactly where the EOCD begins. Example: a start of
            // 5000 and a size of 300 require the EOCD at offset 5300.
            cdLengthTooBig = cdEndOffset != eocdOffset;
            if (cdLengthTooBig) {
                throw new zzafv("ZIP Central Directory is not immediately followed by End of Central Directory");
            }
            // A signing block needs at least its 8-byte leading size plus the 24-byte footer, so a
            // central directory starting before byte 32 leaves no room for one.
            boolean offsetTooSmall = cdStartOffset < 32;
            if (offsetTooSmall) {
                StringBuilder sb3 = new StringBuilder(87);
                sb3.append("APK too small for APK Signing Block. ZIP Central Directory offset: ");
                sb3.append(cdStartOffset);
                throw new zzafv(sb3.toString());
            }
            // The 24-byte footer just before the central directory holds an 8-byte block size
            // followed by two 8-byte magic values, all little-endian.
            ByteBuffer footerBuf = ByteBuffer.allocate(24);
            footerBuf.order(ByteOrder.LITTLE_ENDIAN);
            f.seek(cdStartOffset - footerBuf.capacity());
            f.readFully(footerBuf.array(), footerBuf.arrayOffset(), footerBuf.capacity());

            // Verify APK Signing Block Tail
            long apkBlockMagic0 = footerBuf.getLong(8);
            long apkBlockMagic1 = footerBuf.getLong(16);
            if (apkBlockMagic0 != 2334950737559900225L || apkBlockMagic1 != 3617552046287187010L) {
                throw new zzafv("No APK Signing Block before ZIP Central Directory");
            }

            // The footer size counts every block byte except the leading 8-byte size field. So it
            // can't be smaller than the 24-byte footer it includes.
            long blockSizeInFooter = footerBuf.getLong(0);
            boolean blockSizeTooSmall = blockSizeInFooter < footerBuf.capacity();
            // The upper limit is Integer.MAX_VALUE minus 8, so adding the leading size field below
            // still fits in an int: 2147483639 + 8 = 2147483647.
            boolean blockSizeTooBig = blockSizeInFooter > 2147483639;
            if (blockSizeTooSmall || blockSizeTooBig) {
                StringBuilder sb4 = new StringBuilder(57);
                sb4.append("APK Signing Block size out of range: ");
                sb4.append(blockSizeInFooter);
                throw new zzafv(sb4.toString());
            }
            // Example: a footer size of 4096 gives a 4104-byte block starting 4104 bytes before
            // the central directory.
            int totalSize = (int) (blockSizeInFooter + 8);
            long apkSigningBlockOffset = cdStartOffset - totalSize;
            boolean sigBlockTooShort = apkSigningBlockOffset < 0;
            if (sigBlockTooShort) {
                StringBuilder sb5 = new StringBuilder(59);
                sb5.append("APK Signing Block offset out of range: ");
                sb5.append(apkSigningBlockOffset);
                throw new zzafv(sb5.toString());
            }
            ByteBuffer apkSigningBlock = ByteBuffer.allocate(totalSize);
            apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN);
            f.seek(apkSigningBlockOffset);
            f.readFully(apkSigningBlock.array(), apkSigningBlock.arrayOffset(), apkSigningBlock.capacity());
            // The block repeats its size at the start; the two copies must agree, or the block's
            // boundaries can't be trusted.
            long apkSigningBlockSizeInHeader = apkSigningBlock.getLong(0);
            boolean differentSize = apkSigningBlockSizeInHeader != blockSizeInFooter;
            if (differentSize) {
                StringBuilder sb6 = new StringBuilder(103);
                sb6.append("APK Signing Block sizes in header and footer do not match: ");
                sb6.append(apkSigningBlockSizeInHeader);
                sb6.append(" vs ");
                sb6.append(blockSizeInFooter);
                throw new zzafv(sb6.toString());
            }
            Pair<ByteBuffer, Long> pair = Pair.create(apkSigningBlock, apkSigningBlockOffset);
            ByteBuffer apkSignatureSchemeBlock = pair.first;
            long apkSigningBlockOffset2 = pair.second;
            if (!(apkSignatureSchemeBlock.order() == ByteOrder.LITTLE_ENDIAN)) {
                throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
            }
            int apkSigningBlockSize = apkSignatureSchemeBlock.capacity();
            // The pairs region runs from byte 8, after the leading size, to 24 bytes before the
            // end, before the footer. In the 4104-byte example that is bytes 8 to 4080, or 4072
            // bytes.
            int blockEndFieldOffset = apkSigningBlockSize - 24;
            if (blockEndFieldOffset < 8) {
                StringBuilder sb7 = new StringBuilder(38);
                sb7.append("end < start: ");
                sb7.append(blockEndFieldOffset);
                sb7.append(" < ");
                sb7.append(8);
                throw new IllegalArgumentException(sb7.toString());
            }
            int capacity = apkSignatureSchemeBlock.capacity();
            if (blockEndFieldOffset > apkSignatureSchemeBlock.capacity()) {
                StringBuilder sb8 = new StringBuilder(41);
                sb8.append("end > capacity: ");
                sb8.append(blockEndFieldOffset);
                sb8.append(" > ");
                sb8.append(capacity);
                throw new IllegalArgumentException(sb8.toString());
            }
            // The parent's limit and position are saved and restored in finally, so taking the
            // pairs slice leaves the block buffer as it was.
            int originalLimit = apkSignatureSchemeBlock.limit();
            int originalPosition = apkSignatureSchemeBlock.position();
            ByteBuffer pairs;
            try {
                apkSignatureSchemeBlock.position(0);
                apkSignatureSchemeBlock.limit(blockEndFieldOffset);
                apkSignatureSchemeBlock.position(8);
                pairs = apkSignatureSchemeBlock.slice();
                pairs.order(apkSignatureSchemeBlock.order());
            } finally {
                apkSignatureSchemeBlock.position(0);
                apkSignatureSchemeBlock.limit(originalLimit);
                apkSignatureSchemeBlock.position(originalPosition);
            }
            int pairIndex = 0;
            // Each pair is an 8-byte length, then a 4-byte ID and a value filling the rest of that
            // length. Pairs are visited in order until the v2 ID appears.
            while (pairs.hasRemaining()) {
                pairIndex++;
                if (pairs.remaining() < 8) {
                    StringBuilder sb9 = new StringBuilder(70);
                    sb9.append("Insufficient data to read size of APK Signing Block entry #");
                    sb9.append(pairIndex);
                    throw new zzafv(sb9.toString());
                }
                long pairSize = pairs.getLong();
                // A length below 4 can't hold the ID, and one above Integer.MAX_VALUE can't be
                // handled as an int.
                boolean tooSmall = pairSize < 4L;
                boolean tooBig = pairSize > 2147483647L;
                if (tooSmall || tooBig) {
                    StringBuilder sb10 = new StringBuilder(76);
                    sb10.append("APK Signing Block entry #");
                    sb10.append(pairIndex);
                    sb10.append(" size out of range: ");
                    sb10.append(pairSize);
                    throw new zzafv(sb10.toString());
                }
                int pairSizeBytes = (int) pairSize;
                // The next entry's position is computed before the ID is read, so skipping a pair
                // moves exactly its declared length past the length field.
                int nextEntryPos = pairs.position() + pairSizeBytes;
                if (pairSizeBytes > pairs.remaining()) {
                    int available = pairs.remaining();
                    StringBuilder sb11 = new StringBuilder(91);
                    sb11.append("APK Signing Block entry #");
                    sb11.append(pairIndex);
                    sb11.append(" size out of range: ");
                    sb11.append(pairSizeBytes);
                    sb11.append(", available: ");
                    sb11.append(available);
                    throw new zzafv(sb11.toString());
                }
                int id = pairs.getInt();
                // 0x7109871a is the ID the code treats as the APK Signature Scheme v2 block, as
                // the error below states. The first pair with this ID is verified and later pairs
                // are never read.
                if (id == 0x7109871a) {
                    int valueSize = pairSizeBytes - 4;
                    // The value is the pair length minus the 4-byte ID; sliceBuffer keeps
                    // little-endian order for the signer parsing that follows.
                    ByteBuffer apkSignatureSchemeV2Block = sliceBuffer(pairs, valueSize);
                    SigningBlockInfo signingBlockInfo =
                            new SigningBlockInfo(apkSignatureSchemeV2Block, apkSigningBlockOffset2, cdStartOffset,
                                    eocdOffset, eocd);
                    X509Certificate[][] result =
                            verifyContentDigests(f.getChannel(), signingBlockInfo);
                    f.close();
                    return result;
                } else {
                    pairs.position(nextEntryPos);
                }
            }
            // Reaching the end of the pairs without the v2 ID means the APK has a signing block
            // but no v2 signature.
            throw new zzafv("No APK Signature Scheme v2 block in APK Signing Block");
        } finally {
            try {
                f.close();
            } catch (IOException e3) {
            }
        }
    }

    /**
     * Checks that bytes from startIndex up to, but not including, byteLen form well-formed UTF-8;
     * byteLen is an end index, not a count. Bytes are signed, so continuation bytes 0x80 to 0xBF
     * appear as -128 to -65, which is why each trailing byte must be at most -65.
     */
    public boolean isValidUtf8(byte[] value, int startIndex, int byteLen) {
        // ASCII bytes are non-negative, so a leading run of them is skipped cheaply. If the whole
        // range is ASCII, the method returns true without entering the decoder.
        while (startIndex < byteLen) {
            if (value[startIndex] < 0) {
                break;
            }
            startIndex++;
        }

        if (startIndex >= byteLen) {
            return true;
        }
        int b1;
        int b2;
        int b3;
        int index = startIndex;
        // Each pass consumes one character. The lead byte's signed value picks the length:
        // non-negative means one byte, below -32 two, below -16 three, and the rest four.
        while (index < byteLen) {
            int byte0 = index + 1;
            int byte10 = value[index];

            if (byte10 >= 0) {
                index = byte0;

            } else if (byte10 < -32) {
                // A two-byte lead in the last position has no room for its continuation; lead is
                // below -32 here, so byte10 == 0 is always false and the result is false.
                if (byte0 >= byteLen) {
                    return byte10 == 0;
                }
                // Leads below -62 are rejected: those values are continuation bytes or the
                // overlong leads 0xC0 and 0xC1.
                if (byte10 < -62 || value[byte0++] > -65) {
                    return false;
                }
                index = byte0;

            } else if (byte10 < -16) {
                // When fewer than two bytes follow a three-byte lead, checkTrailingBytes decides
                // the result.
                if (byte0 >= byteLen - 1) {
                    b1 = Utf8Utils.checkTrailingBytes(value, byte0, byteLen);
                    return b1 == 0;
                }
                b2 = byte0 + 1;

                byte b20 = value[byte0];
                // A lead of -32 (0xE0) needs a second byte of at least -96 (0xA0) to rule out
                // overlong forms. A lead of -19 (0xED) needs a second byte below -96 to exclude
                // surrogate code points.
                if (b20 > -65 || (byte10 == -32 && b20 < -96) || (byte10 == -19 && b20 >= -96)
                        || value[b2++] > -65) {
                    return false;
                }
                index = b2;

            } else {
                // When fewer than three bytes follow a four-byte lead, checkTrailingBytes decides
                // the result.
                if (byte0 >= byteLen - 2) {
                    b1 = Utf8Utils.checkTrailingBytes(value, byte0, byteLen);
                    return b1 == 0;
                }
                b2 = byte0 + 1;
                b3 = value[byte0];
                // Shifting the lead left 28 keeps its low nibble in the top bits, and adding b3 +
                // 112 makes the sum fit in 30 bits only for allowed pairs. Example: lead -16 with
                // second -128 gives -16, which fails; lead -12 with second -113 gives 2^30 - 1,
                // which passes; any lead of -11 or above fails.
                if (b3 > -65 || ((byte10 << 28) + (b3 + 112)) >> 30 != 0 || value[b2++] > -65
                        || value[b2++] > -65) {
                    return false;
                }
                index = b2;
            }
        }
        return true;
    }

    /**
     * Builds a Settings object from the JSON. The app, session and features objects and the four
     * app strings are required, and getJSONObject or getString throws JSONException when one is
     * missing. Other values fall back to defaults: settings_version 0, cache_duration 3600
     * seconds, update_required false and max_custom_exception_events 8.
     */
    @Override
    public Settings parseSettings(Clock clock, JSONObject settingsJson) throws JSONException {
        int settingsVersion = settingsJson.optInt("settings_version", 0);
        int cacheDuration = settingsJson.optInt("cache_duration", 3600);
        JSONObject appSettingsJson = settingsJson.getJSONObject("app");
        String status = appSettingsJson.getString("status");
        String url = appSettingsJson.getString("url");
        String reportsUrl = appSettingsJson.getString("reports_url");
        String ndkReportsUrl = appSettingsJson.getString("ndk_reports_url");
        boolean updateRequired = appSettingsJson.optBoolean("update_required", false);
        AppSettings appData =
                new AppSettings(status, url, reportsUrl, ndkReportsUrl, updateRequired);
        JSONObject sessionJson = settingsJson.getJSONObject("session");
        int maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8);
        // The second session value is fixed at 4 and is not read from the JSON.
        SessionSettings sessionData = new SessionSettings(maxCustomExceptionEvents, 4);
        JSONObject featuresJson = settingsJson.getJSONObject("features");
        FeatureSettings featureFlagsData = parseFeatureFlags(featuresJson);
        // Expiry comes from expires_at when present; otherwise it is now plus cache_duration
        // seconds, for example now + 3,600,000 ms for the default 3600.
        long expiresAtMillis = getExpiryTime(clock, cacheDuration, settingsJson);
        return new Settings(expiresAtMillis, appData, sessionData, featureFlagsData, settingsVersion, cacheDuration);
    }

    /**
     * Ignores the input and returns an already completed task whose result is Boolean.TRUE.
     */
    @Override
    public Task toTaskResult(Object obj) {
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Uses the given provider when one is supplied; with null, the JCA picks the highest-priority
     * provider for the algorithm. Both paths throw NoSuchAlgorithmException when the algorithm is
     * unavailable.
     */
    @Override
    public Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider != null) {
            return MessageDigest.getInstance(algorithm, provider);
        }
        return MessageDigest.getInstance(algorithm);
    }

    /**
     * Only length is used: the path gets a line to (length, 0), and center and interpolation have
     * no effect.
     */
    public void setFrameTransform(float length, float center, float interpolation, PathBuilder path) {
        path.lineTo(length, 0.0f);
    }

    /**
     * Reads the current value from the shared FlagSupplier each time; nothing is cached in this
     * instance.
     */
    @Override
    public Object getCachedValue() {
        return FlagSupplier.instance.get().value();
    }

    /**
     * The module argument is accepted but not stored or used.
     */
    public ApkVerifier(ThreadsModule module) {
    }

    /**
     * Each call returns a new one-element array holding a new ComponentImpl.
     */
    @Override
    public ComponentSpec[] getComponents() {
        return new ComponentSpec[]{new ComponentImpl()};
    }

    /**
     * The min test runs first, so when min is greater than max, values below min return min.
     * Example: clamp(5, 10, 3) gives 10, and clamp(15, 0, 10) gives 10.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * True only when every bit of flag is set in flags. Example: flags 0b0110 with flag 0b0100 is
     * true, with flag 0b0101 false. A flag of 0 is always true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Shifts ordinals 0 to 4 up by one, to 1 to 5. Any other value, negative ones included, maps
     * to 0.
     */
    public static int mapSettingsOrdinal(int ordinal) {
        switch (ordinal) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Builds the component by calling the analytics connector registrar's factory lambda with the
     * given container.
     */
    @Override
    public Object createComponent(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}

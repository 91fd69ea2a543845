/*
 * Binds the child views of one layout to typed, final fields so callers can use each widget
 * directly. The static bind method is the entry point: it looks up each required child of the
 * given root by resource id, one after another. Only when every lookup succeeds does it hand the
 * views to the constructor in a fixed order. The nested widget options section is bound through
 * WidgetOptionsBinding rather than stored as a raw view. If any lookup comes back empty, bind
 * stops there and throws with the name of the first id it could not find, so bind never returns a
 * half-filled instance.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per bound view; every field is public and final, so a binding is fixed once
 * created and a fresh layout needs a fresh binding.
 */
public final class AppearanceBinding {
    /**
     * The root view passed to bind, cast to RelativeLayout; getRoot returns this same reference.
     */
    public final RelativeLayout root;

    public final RelativeLayout backImageLayout;

    public final RelativeLayout backImageTypeLayout;

    public final RadioGroup backImageTypeGroup;

    /**
     * Filled from the constructor's backImageView argument; the field name differs from the
     * parameter name, so match them by position when editing.
     */
    public final ImageView backImv;

    public final RelativeLayout formTypeLayout;

    public final RadioGroup formTypeGroup;

    public final TextView imgUploadDesc;

    public final ImageButton removeBackImageBtn;

    public final SwitchCompat displayFormTitleSwitch;

    public final SwitchCompat shuffleFieldsChoicesSwitch;

    public final SwitchCompat shuffleFieldsSwitch;

    public final RelativeLayout shadowLayout;

    /**
     * Set from the shadowImage parameter; its type is the CircleImageView class imported above
     * rather than a platform ImageView subclass found in android.widget.
     */
    public final CircleImageView shadowimv;

    public final TextView shadowText;

    public final RecyclerView themeRecycler;

    public final RecyclerView uiColorRecycler;

    /**
     * Not a view but a nested binding, built by WidgetOptionsBinding.bind from the view with id
     * widget_options_lay; reach that section's children through this object.
     */
    public final WidgetOptionsBinding widgetOptions;

    /**
     * Set from the widgetOptionsLayout parameter and looked up separately from widgetOptions,
     * under id widget_options_rel.
     */
    public final LinearLayout widgetOptionsRel;

    /**
     * Stores its arguments without any null check. The nineteen parameters are matched by
     * position, so bind must pass them in exactly this order. Same-typed neighbours, such as the
     * consecutive RelativeLayout arguments or the three SwitchCompat arguments, would still
     * compile if swapped and would silently wire views to the wrong fields.
     */
    public AppearanceBinding(RelativeLayout rootView, RelativeLayout backImageLayout, RelativeLayout backImageTypeLayout,
            RadioGroup backImageTypeGroup, ImageView backImageView, RelativeLayout formTypeLayout,
            RadioGroup formTypeGroup, TextView imgUploadDesc, ImageButton removeBackImageButton, SwitchCompat displayFormTitleSwitch,
            SwitchCompat shuffleFieldsChoicesSwitch, SwitchCompat shuffleFieldsSwitch, RelativeLayout shadowLayout,
            CircleImageView shadowImage, TextView shadowText, RecyclerView themeRecycler, RecyclerView uiColorRecycler,
            WidgetOptionsBinding widgetOptions, LinearLayout widgetOptionsLayout) {
        root = rootView;
        this.backImageLayout = backImageLayout;
        this.backImageTypeLayout = backImageTypeLayout;
        this.backImageTypeGroup = backImageTypeGroup;
        this.backImv = backImageView;
        this.formTypeLayout = formTypeLayout;
        this.formTypeGroup = formTypeGroup;
        this.imgUploadDesc = imgUploadDesc;
        this.removeBackImageBtn = removeBackImageButton;
        this.displayFormTitleSwitch = displayFormTitleSwitch;
        this.shuffleFieldsChoicesSwitch = shuffleFieldsChoicesSwitch;
        this.shuffleFieldsSwitch = shuffleFieldsSwitch;
        this.shadowLayout = shadowLayout;
        this.shadowimv = shadowImage;
        this.shadowText = shadowText;
        this.themeRecycler = themeRecycler;
        this.uiColorRecycler = uiColorRecycler;
        this.widgetOptions = widgetOptions;
        this.widgetOptionsRel = widgetOptionsLayout;
    }

    /**
     * Returns the reference stored by the constructor, typed as RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Resolves each required child by id in a fixed order, nesting one null check per view, and
     * returns a new binding only when all of them were found. Each found view is cast to its field
     * type, so a view of another class under the same id fails with ClassCastException rather than
     * the missing-view exception. The root is cast to RelativeLayout only on the success path.
     */
    public static AppearanceBinding bind(View rootView) {
        // id always holds the id of the lookup currently being tried, and a failed lookup unwinds
        // the nest without changing it, which lets the code after the nest name the missing view.
        // For example, if back_image_type_rg is absent, id still equals ViewIds.back_image_type_rg
        // when the throw is reached and no later id is tried.
        int id = ViewIds.back_image_lay;
        RelativeLayout backImageLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (backImageLay != null) {
            id = ViewIds.back_image_type_lay;
            RelativeLayout backImageTypeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (backImageTypeLay != null) {
                id = ViewIds.back_image_type_rg;
                RadioGroup backImageTypeRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (backImageTypeRg != null) {
                    id = ViewIds.back_imv;
                    ImageView backImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (backImv != null) {
                        id = ViewIds.form_type_lay;
                        RelativeLayout formTypeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (formTypeLay != null) {
                            id = ViewIds.form_type_rg;
                            RadioGroup formTypeRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                            if (formTypeRg != null) {
                                id = ViewIds.img_upload_desc;
                                TextView imgUploadDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (imgUploadDesc != null) {
                                    id = ViewIds.remove_back_image_btn;
                                    ImageButton removeBackImageBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                    if (removeBackImageBtn != null) {
                                        id = ViewIds.setting_display_form_title_switch;
                                        SwitchCompat settingDisplayFormTitleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                        if (settingDisplayFormTitleSwitch != null) {
                                            id = ViewIds.setting_shuffle_fields_choices_switch;
                                            SwitchCompat settingShuffleFieldsChoicesSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                            if (settingShuffleFieldsChoicesSwitch != null) {
                                                id = ViewIds.setting_shuffle_fields_switch;
                                                SwitchCompat settingShuffleFieldsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (settingShuffleFieldsSwitch != null) {
                                                    id = ViewIds.shadow_lay;
                                                    RelativeLayout shadowLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (shadowLay != null) {
                                                        id = ViewIds.shadowimv;
                                                        CircleImageView shadowimv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (shadowimv != null) {
                                                            id = ViewIds.shadowtxv;
                                                            TextView shadowtxv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (shadowtxv != null) {
                                                                id = ViewIds.theme_rv;
                                                                RecyclerView themeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (themeRv != null) {
                                                                    id = ViewIds.ui_color_rv;
                                                                    RecyclerView uiColorRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (uiColorRv != null) {
                                                                        id = ViewIds.widget_options_lay;
                                                                        // Kept as a plain View because it is only handed to
                                                                        // WidgetOptionsBinding.bind, which does its own
                                                                        // lookups inside it.
                                                                        View widgetOptionsLay = ViewBindings.findChildViewById(rootView, id);
                                                                        if (widgetOptionsLay != null) {
                                                                            // The nested bind runs before widget_options_rel is
                                                                            // checked; if it throws, its own exception
                                                                            // propagates from here and the message built below
                                                                            // is never reached.
                                                                            WidgetOptionsBinding binding = WidgetOptionsBinding.bind(widgetOptionsLay);
                                                                            id = ViewIds.widget_options_rel;
                                                                            LinearLayout widgetOptionsRel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (widgetOptionsRel != null) {
                                                                                // Reached only after every lookup succeeded; the
                                                                                // argument order must match the constructor's
                                                                                // parameters one for one.
                                                                                return new AppearanceBinding((RelativeLayout) rootView, backImageLay,
                                                                                        backImageTypeLay, backImageTypeRg, backImv, formTypeLay, formTypeRg,
                                                                                        imgUploadDesc, removeBackImageBtn, settingDisplayFormTitleSwitch,
                                                                                        settingShuffleFieldsChoicesSwitch, settingShuffleFieldsSwitch,
                                                                                        shadowLay, shadowimv, shadowtxv, themeRv, uiColorRv, binding,
                                                                                        widgetOptionsRel);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nest after some lookup returned null; getResourceName
        // turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore get either a complete binding or an exception, never a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

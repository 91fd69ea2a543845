/*
 * Holds direct references to every control of an inflated rich-text editor screen: formatting and
 * heading buttons, the RichEditor surface, its toolbar and scrolling bar, a link-insertion panel
 * with text and URL inputs, and preview and title text. inflate produces the view tree from the
 * layout resource and passes it to bind, which resolves 37 child views by id and then calls the
 * constructor. The lookup order in bind is fixed and the first id not found aborts with an
 * exception, so a holder exists only when every child was found. Its fields are final and never
 * change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.wasabeef.richeditor.RichEditor;

import app.res2.IdRes;
import app.res2.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class WysiwygEditorBinding {
	/**
	 * The top-level view of the inflated tree and the same object getRoot returns; bind requires
	 * it to be a RelativeLayout.
	 */
	@NonNull
	public final RelativeLayout rootView;

	/**
	 * Every ImageButton field is looked up under an id beginning with action_, except the two
	 * close buttons, whose ids begin with close_.
	 */
	@NonNull
    public final ImageButton alignCenterBtn;

	@NonNull
    public final ImageButton alignLeftBtn;

	@NonNull
    public final ImageButton alignRightBtn;

	@NonNull
    public final ImageButton bgColorBtn;

	@NonNull
    public final ImageButton boldBtn;

	@NonNull
    public final ImageButton closeEditorBtn;

	@NonNull
    public final ImageButton closeInsertLinkBtn;

	/**
	 * A RichEditor widget; this holder only stores it and configures nothing on it.
	 */
	@NonNull
    public final RichEditor editor;

	/**
	 * Every lookup in bind starts from the root, not from this bar, so views are found wherever
	 * they sit in the tree.
	 */
	@NonNull
    public final HorizontalScrollView editorBar;

	/**
	 * An AppCompatButton rather than an ImageButton, so the view under editor_title_btn must be
	 * that class for the cast in bind to succeed.
	 */
	@NonNull
    public final AppCompatButton editorTitleBtn;

	/**
	 * A RelativeLayout nested inside the root and a different object from rootView, even though
	 * both have the same type.
	 */
	@NonNull
    public final RelativeLayout editorToolbar;

	@NonNull
    public final ImageButton heading1Btn;

	@NonNull
    public final ImageButton heading2Btn;

	@NonNull
    public final ImageButton heading3Btn;

	@NonNull
    public final ImageButton heading4Btn;

	@NonNull
    public final ImageButton heading5Btn;

	@NonNull
    public final ImageButton heading6Btn;

	/**
	 * Named insertLinkLay here but insertLinkLayout in the constructor and in bind; the id looked
	 * up is insert_link_lay.
	 */
	@NonNull
    public final RelativeLayout insertLinkLay;

	@NonNull
    public final AppCompatButton insertLinkOkBtn;

	/**
	 * Each TextInputEditText and the TextInputLayout beside it are looked up separately under
	 * their own ids, so both views of each pair must be present in the layout.
	 */
	@NonNull
    public final TextInputEditText linkTextEdit;

	@NonNull
    public final TextInputLayout linkTextLayout;

	@NonNull
    public final TextInputEditText linkUrlEdit;

	@NonNull
    public final TextInputLayout linkUrlLayout;

	@NonNull
    public final ImageButton indentBtn;

	@NonNull
    public final ImageButton insertBulletsBtn;

	@NonNull
    public final ImageButton insertImageBtn;

	@NonNull
    public final ImageButton insertLinkBtn;

	@NonNull
    public final ImageButton insertNumbersBtn;

	@NonNull
    public final ImageButton italicBtn;

	@NonNull
    public final ImageButton outdentBtn;

	@NonNull
    public final TextView previewText;

	@NonNull
    public final ImageButton redoBtn;

	@NonNull
    public final ImageButton strikethroughBtn;

	/**
	 * Bound to the id title, whereas editorTitleBtn uses editor_title_btn, so the two fields refer
	 * to separate views.
	 */
	@NonNull
    public final TextView titleText;

	@NonNull
    public final ImageButton txtColorBtn;

	@NonNull
    public final ImageButton underlineBtn;

	@NonNull
    public final ImageButton undoBtn;

	/**
	 * The parameter order differs from the field order: the action and heading buttons come before
	 * the two close buttons. Callers passing arguments by position, as bind does, must keep to
	 * this order, because many neighbouring parameters share the ImageButton type and a swap would
	 * compile yet wire the wrong views.
	 */
	public WysiwygEditorBinding(@NonNull RelativeLayout rootView,
	                            @NonNull ImageButton alignCenterBtn, @NonNull ImageButton alignLeftBtn,
	                            @NonNull ImageButton alignRightBtn, @NonNull ImageButton bgColorBtn,
	                            @NonNull ImageButton boldBtn, @NonNull ImageButton heading1Btn,
	                            @NonNull ImageButton heading2Btn, @NonNull ImageButton heading3Btn,
	                            @NonNull ImageButton heading4Btn, @NonNull ImageButton heading5Btn,
	                            @NonNull ImageButton heading6Btn, @NonNull ImageButton indentBtn,
	                            @NonNull ImageButton insertBulletsBtn, @NonNull ImageButton insertImageBtn,
	                            @NonNull ImageButton insertLinkBtn, @NonNull ImageButton insertNumbersBtn,
	                            @NonNull ImageButton italicBtn, @NonNull ImageButton outdentBtn,
	                            @NonNull ImageButton redoBtn, @NonNull ImageButton strikethroughBtn,
	                            @NonNull ImageButton txtColorBtn, @NonNull ImageButton underlineBtn,
	                            @NonNull ImageButton undoBtn, @NonNull ImageButton closeEditorBtn,
	                            @NonNull ImageButton closeInsertLinkBtn, @NonNull RichEditor editor,
	                            @NonNull HorizontalScrollView editorBar, @NonNull AppCompatButton editorTitleBtn,
	                            @NonNull RelativeLayout editorToolbar, @NonNull RelativeLayout insertLinkLayout,
	                            @NonNull AppCompatButton insertLinkOkBtn, @NonNull TextInputEditText linkTextEdit,
	                            @NonNull TextInputLayout linkTextLayout, @NonNull TextInputEditText linkUrlEdit,
	                            @NonNull TextInputLayout linkUrlLayout, @NonNull TextView previewText,
	                            @NonNull TextView titleText) {
		this.rootView = rootView;
		this.alignCenterBtn = alignCenterBtn;
		this.alignLeftBtn = alignLeftBtn;
		this.alignRightBtn = alignRightBtn;
		this.bgColorBtn = bgColorBtn;
		this.boldBtn = boldBtn;
		this.closeEditorBtn = closeEditorBtn;
		this.closeInsertLinkBtn = closeInsertLinkBtn;
		this.editor = editor;
		this.editorBar = editorBar;
		this.editorTitleBtn = editorTitleBtn;
		this.editorToolbar = editorToolbar;
		this.heading1Btn = heading1Btn;
		this.heading2Btn = heading2Btn;
		this.heading3Btn = heading3Btn;
		this.heading4Btn = heading4Btn;
		this.heading5Btn = heading5Btn;
		this.heading6Btn = heading6Btn;
		// The only assignment whose field name differs from its parameter name.
		this.insertLinkLay = insertLinkLayout;
		this.insertLinkOkBtn = insertLinkOkBtn;
		this.linkTextEdit = linkTextEdit;
		this.linkTextLayout = linkTextLayout;
		this.linkUrlEdit = linkUrlEdit;
		this.linkUrlLayout = linkUrlLayout;
		this.indentBtn = indentBtn;
		this.insertBulletsBtn = insertBulletsBtn;
		this.insertImageBtn = insertImageBtn;
		this.insertLinkBtn = insertLinkBtn;
		this.insertNumbersBtn = insertNumbersBtn;
		this.italicBtn = italicBtn;
		this.outdentBtn = outdentBtn;
		this.previewText = previewText;
		this.redoBtn = redoBtn;
		this.strikethroughBtn = strikethroughBtn;
		this.titleText = titleText;
		this.txtColorBtn = txtColorBtn;
		this.underlineBtn = underlineBtn;
		this.undoBtn = undoBtn;
	}

    @NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WysiwygEditorBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent and no attachment, so the returned root has no parent and the inflater
		// creates no layout params for it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WysiwygEditorBinding inflate(@NonNull LayoutInflater inflater,
	                                           @Nullable ViewGroup parent, boolean attachToParent) {
		// Always passes false for attaching so that addView below is the only way the root gets
		// attached; handing over parent still lets the inflater build layout params suited to that
		// parent type. When attachToParent is true, parent must be non-null, otherwise addView
		// throws a NullPointerException.
		View root = inflater.inflate(LayoutRes.layout_wysiwyg, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after attachment, so if a child is missing the exception is thrown with the
		// root already added to parent.
		return bind(root);
	}

	@NonNull
	public static WysiwygEditorBinding bind(@NonNull View rootView) {
		// Set just before each break, so it holds the id of the first missing view whenever
		// control reaches the throw after the block.
		int id;
		// A labelled block: break missingId skips the successful return and jumps straight to the
		// shared throw, giving one error path instead of a throw per lookup. The block's only
		// normal exit is its return, so any code after it runs only when a lookup has failed.
		missingId:
		{
			// findChildViewById searches beneath the root for the id. If the view under that id
			// has another class, the cast throws ClassCastException, which is a different failure
			// from the missing-view path.
			ImageButton alignCenterBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_align_center);
			if (alignCenterBtn == null) {
				id = IdRes.action_align_center;
				break missingId;
			}

			ImageButton alignLeftBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_align_left);
			if (alignLeftBtn == null) {
				id = IdRes.action_align_left;
				break missingId;
			}

			ImageButton alignRightBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_align_right);
			if (alignRightBtn == null) {
				id = IdRes.action_align_right;
				break missingId;
			}

			ImageButton bgColorBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_bg_color);
			if (bgColorBtn == null) {
				id = IdRes.action_bg_color;
				break missingId;
			}

			ImageButton boldBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_bold);
			if (boldBtn == null) {
				id = IdRes.action_bold;
				break missingId;
			}

			// The six heading buttons are resolved in ascending order. If both heading2 and
			// heading5 were absent, the error would name only heading2's id, because the first
			// failure ends the search.
			ImageButton heading1Btn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_heading1);
			if (heading1Btn == null) {
				id = IdRes.action_heading1;
				break missingId;
			}

			ImageButton heading2Btn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_heading2);
			if (heading2Btn == null) {
				id = IdRes.action_heading2;
				break missingId;
			}

			ImageButton heading3Btn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_heading3);
			if (heading3Btn == null) {
				id = IdRes.action_heading3;
				break missingId;
			}

			ImageButton heading4Btn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_heading4);
			if (heading4Btn == null) {
				id = IdRes.action_heading4;
				break missingId;
			}

			ImageButton heading5Btn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_heading5);
			if (heading5Btn == null) {
				id = IdRes.action_heading5;
				break missingId;
			}

			ImageButton heading6Btn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_heading6);
			if (heading6Btn == null) {
				id = IdRes.action_heading6;
				break missingId;
			}

			// The indent, list, image, link, style, redo, colour, underline and undo buttons
			// follow in the same order as their constructor parameters.
			ImageButton indentBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_indent);
			if (indentBtn == null) {
				id = IdRes.action_indent;
				break missingId;
			}

			ImageButton insertBulletsBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_insert_bullets);
			if (insertBulletsBtn == null) {
				id = IdRes.action_insert_bullets;
				break missingId;
			}

			ImageButton insertImageBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_insert_image);
			if (insertImageBtn == null) {
				id = IdRes.action_insert_image;
				break missingId;
			}

			ImageButton insertLinkBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_insert_link);
			if (insertLinkBtn == null) {
				id = IdRes.action_insert_link;
				break missingId;
			}

			ImageButton insertNumbersBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_insert_numbers);
			if (insertNumbersBtn == null) {
				id = IdRes.action_insert_numbers;
				break missingId;
			}

			ImageButton italicBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_italic);
			if (italicBtn == null) {
				id = IdRes.action_italic;
				break missingId;
			}

			ImageButton outdentBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_outdent);
			if (outdentBtn == null) {
				id = IdRes.action_outdent;
				break missingId;
			}

			ImageButton redoBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_redo);
			if (redoBtn == null) {
				id = IdRes.action_redo;
				break missingId;
			}

			ImageButton strikethroughBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_strikethrough);
			if (strikethroughBtn == null) {
				id = IdRes.action_strikethrough;
				break missingId;
			}

			ImageButton txtColorBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_txt_color);
			if (txtColorBtn == null) {
				id = IdRes.action_txt_color;
				break missingId;
			}

			ImageButton underlineBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_underline);
			if (underlineBtn == null) {
				id = IdRes.action_underline;
				break missingId;
			}

			ImageButton undoBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.action_undo);
			if (undoBtn == null) {
				id = IdRes.action_undo;
				break missingId;
			}

			// The two close buttons are looked up after all the action buttons, matching where
			// they sit among the constructor parameters rather than in the field list.
			ImageButton closeEditorBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.close_editor_btn);
			if (closeEditorBtn == null) {
				id = IdRes.close_editor_btn;
				break missingId;
			}

			ImageButton closeInsertLinkBtn = (ImageButton) ViewBindings.findChildViewById(rootView, IdRes.close_insert_link_btn);
			if (closeInsertLinkBtn == null) {
				id = IdRes.close_insert_link_btn;
				break missingId;
			}

			// The view under editor must be a RichEditor or a subclass of it, otherwise the cast
			// throws before the null check runs.
			RichEditor editor = (RichEditor) ViewBindings.findChildViewById(rootView, IdRes.editor);
			if (editor == null) {
				id = IdRes.editor;
				break missingId;
			}

			HorizontalScrollView editorBar = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, IdRes.editor_bar);
			if (editorBar == null) {
				id = IdRes.editor_bar;
				break missingId;
			}

			AppCompatButton editorTitleBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, IdRes.editor_title_btn);
			if (editorTitleBtn == null) {
				id = IdRes.editor_title_btn;
				break missingId;
			}

			RelativeLayout editorToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, IdRes.editor_toolbar);
			if (editorToolbar == null) {
				id = IdRes.editor_toolbar;
				break missingId;
			}

			// Stored in the field insertLinkLay by the constructor.
			RelativeLayout insertLinkLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, IdRes.insert_link_lay);
			if (insertLinkLayout == null) {
				id = IdRes.insert_link_lay;
				break missingId;
			}

			AppCompatButton insertLinkOkBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, IdRes.insert_link_ok_btn);
			if (insertLinkOkBtn == null) {
				id = IdRes.insert_link_ok_btn;
				break missingId;
			}

			// The link inputs are checked in the order text edit, text layout, URL edit, URL
			// layout, so a missing text input is reported before any missing URL input.
			TextInputEditText linkTextEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, IdRes.link_txt_edt);
			if (linkTextEdit == null) {
				id = IdRes.link_txt_edt;
				break missingId;
			}

			TextInputLayout linkTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, IdRes.link_txt_layout);
			if (linkTextLayout == null) {
				id = IdRes.link_txt_layout;
				break missingId;
			}

			TextInputEditText linkUrlEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, IdRes.link_url_edt);
			if (linkUrlEdit == null) {
				id = IdRes.link_url_edt;
				break missingId;
			}

			TextInputLayout linkUrlLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, IdRes.link_url_layout);
			if (linkUrlLayout == null) {
				id = IdRes.link_url_layout;
				break missingId;
			}

			// The preview and title views are checked last, so their absence is reported only once
			// every other view has been found.
			TextView previewText = (TextView) ViewBindings.findChildViewById(rootView, IdRes.preview);
			if (previewText == null) {
				id = IdRes.preview;
				break missingId;
			}

			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, IdRes.title);
			if (titleText == null) {
				id = IdRes.title;
				break missingId;
			}

			// Reached only when all 37 lookups succeeded. The root must be a RelativeLayout for
			// this cast, and the arguments line up one to one with the constructor parameters.
			return new WysiwygEditorBinding((RelativeLayout) rootView, alignCenterBtn, alignLeftBtn,
					alignRightBtn, bgColorBtn, boldBtn, heading1Btn, heading2Btn, heading3Btn,
					heading4Btn, heading5Btn, heading6Btn, indentBtn, insertBulletsBtn, insertImageBtn,
					insertLinkBtn, insertNumbersBtn, italicBtn, outdentBtn, redoBtn, strikethroughBtn,
					txtColorBtn, underlineBtn, undoBtn, closeEditorBtn, closeInsertLinkBtn, editor,
					editorBar, editorTitleBtn, editorToolbar, insertLinkLayout, insertLinkOkBtn,
					linkTextEdit, linkTextLayout, linkUrlEdit, linkUrlLayout, previewText, titleText);
		}
		// getResourceName turns the numeric id into its full package:type/name form for the
		// message. If the root's resources hold no name for that id, it throws
		// Resources.NotFoundException instead.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}

/*
 * Abstract binding for layout fragment_search that keeps seven views in final fields;
 * MessageListSearchBinding fills them from its mapped slots, and bind() and inflate() go through
 * ViewDataBinding for the same layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class SearchListBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final AppCompatEditText inputText;
    public final RecyclerView messageList;
    public final TextView placeholderText;
    public final RecyclerView searchResults;
    public final ImageView sendImage;
    public final Toolbar toolbar;

    public SearchListBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, AppCompatEditText appCompatEditText, TextView textView, RecyclerView recyclerView, Toolbar toolbar, RecyclerView recyclerView2) {
        // No local field is observed.
        super(dataBindingComponent, view, 0);
        // The two ImageView arguments come first: the first is stored as backImage and the second
        // as sendImage.
        this.backImage = imageView;
        this.sendImage = imageView2;
        this.inputText = appCompatEditText;
        this.placeholderText = textView;
        // The first RecyclerView argument becomes messageList and the last one searchResults.
        this.messageList = recyclerView;
        this.toolbar = toolbar;
        this.searchResults = recyclerView2;
    }

    public static SearchListBinding bind(View view) {
        return (SearchListBinding) ViewDataBinding.bind(null, view, R.layout.fragment_search);
    }

    public static SearchListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (SearchListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search, viewGroup, z, null);
    }
}

/*
 * Feeds a banner carousel with announcements of authors applying to join. Each author name is
 * shown with an asterisk inserted after its first character.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.JoinAuthor;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeAdlistAdapter extends BannerAdapter<JoinAuthor, HomeAdlistAdapter.MyViewHolder> {

    private Context context;
    public HomeAdlistAdapter(Context context,List<JoinAuthor> datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_home_join_ad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, JoinAuthor data, int position, int size) {
        // Example: "Alice" becomes "A*lice", a single character "A" becomes "A*", and an empty
        // name becomes "*"; the fixed suffix is then appended.
        String authorName = data.getAuthorName();
        StringBuilder result = new StringBuilder(authorName);
        if(result.length()>=2){
            //在第二位插入*
            result.replace(1,1,"*");
        }else {
            result.append("*");
        }

        holder.tvAuthor.setText(result.toString()+"申请入驻");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAuthor;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvAuthor = itemView.findViewById(R.id.tv_author);

        }
    }

}

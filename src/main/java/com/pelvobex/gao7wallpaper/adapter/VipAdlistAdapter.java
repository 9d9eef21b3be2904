/*
 * Feeds a banner with JoinAuthor entries. Each entry is shown in an rv_vip_join_ad view as the
 * author's name, with one character masked, followed by a fixed text suffix.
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

public class VipAdlistAdapter extends BannerAdapter<JoinAuthor,VipAdlistAdapter.MyViewHolder> {
    private Context context;
    public VipAdlistAdapter(Context context,List<JoinAuthor> data) {
        super(data);
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent but not attached to it, so the parent's layout
        // params apply and the banner adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.rv_vip_join_ad,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindView(MyViewHolder holder, JoinAuthor data, int position, int size) {
        String authorName=data.getAuthorName();
        StringBuilder nameBuilder=new StringBuilder(authorName);
        // Mask the second character of the name
        if(nameBuilder.length()>=2){
            nameBuilder.replace(1,2,"*");
        }else{
            // A name shorter than two characters gets "*" appended instead. For example, "A"
            // becomes "A*" and an empty name becomes "*", while "Bob" becomes "B*b" through the
            // branch above.
            nameBuilder.append("*");
        }
        holder.tvAuthor.setText(nameBuilder.toString()+"刚刚开通了包月");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvAuthor;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvAuthor=(TextView)itemView.findViewById(R.id.tv_author);
        }
    }
}

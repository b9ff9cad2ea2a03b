/*
 * Carries the arguments for opening a chat across an Intent as a Parcelable. The plain fields are
 * written and read in one fixed order, and the two user fields travel as JSON strings made with
 * Gson, so writeToParcel and the Parcel constructor must keep the same order. Example:
 * customer_service true is written as 1 and read back as true; any other int reads as false.
 */
package com.dorlalio.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 打开会话列表/聊天页的参数（extra "im_data"）。
 * 有 chat_id 直接进入该会话；否则按 customer_service 或 chat_user + invitations 向服务器创建或查找会话。
 */
public class IMChatParams implements Parcelable {
    public String chat_id;
    public String service_phone;
    public boolean customer_service;
    public String keyword;
    public String keyword_type;
    public IMUser chat_user;
    public List<IMUser> invitations;

    public IMChatParams() {
    }

    protected IMChatParams(Parcel in) {
        chat_id = in.readString();
        service_phone = in.readString();
        customer_service = in.readInt() == 1;
        keyword = in.readString();
        keyword_type = in.readString();
        Gson gson = new Gson();
        chat_user = gson.fromJson(in.readString(), IMUser.class);
        // The TypeToken keeps the element type, so the list comes back as IMUser objects rather
        // than generic maps.
        invitations = gson.fromJson(in.readString(), new TypeToken<List<IMUser>>() {}.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chat_id);
        dest.writeString(service_phone);
        dest.writeInt(customer_service ? 1 : 0);
        dest.writeString(keyword);
        dest.writeString(keyword_type);
        Gson gson = new Gson();
        // A null user or list is written as a null string, and Gson turns a null string back into
        // null on reading.
        dest.writeString(chat_user == null ? null : gson.toJson(chat_user));
        dest.writeString(invitations == null ? null : gson.toJson(invitations));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMChatParams> CREATOR = new Creator<IMChatParams>() {
        @Override
        public IMChatParams createFromParcel(Parcel in) {
            return new IMChatParams(in);
        }

        @Override
        public IMChatParams[] newArray(int size) {
            return new IMChatParams[size];
        }
    };
}

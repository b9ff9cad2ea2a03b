/*
 * Carries what opening an IM chat needs: tokens, chat id, where the chat was opened from, which
 * parties may be invited, the current chat user and the invitation list. The chat user comes from
 * a Customer through setChatUser or from an IMOrder through updateChatUserId.
 * initInvitationCustomerService appends a customer-service entry to the invitation list only when
 * canInvitationCustomerService is set.
 */
package com.dorlalio.drivers.bean.im

import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.im.bean.IMUser

class IMParams {

    companion object {
        const val FROM_DEFAULT = 0
        const val FROM_PUSH = 1
    }

    var talkor_token: String? = null
    var refresh_token: String? = null
    var chat_id: String? = null

    var from: Int = FROM_DEFAULT

    var keyword: String? = null
    var keywordType: String? = null
    //是否允许邀请用户、商户、客服
    var canInvitationUser: Boolean = false
    var canInvitationStore: Boolean = false
    var canInvitationCustomerService: Boolean = false
    var chatUser: IMUser? = null //当前聊天用户信息
    var invitationUser: MutableList<IMUser>? = null //邀请用户列表
    var customer_service_chat = true // 是否跟客服聊天
    fun isChatToCustomerService(): Boolean {
        return customer_service_chat
    }

    var customer_service_phone: String? = null
    var user_type: Int = 1

    fun setChatUser(customer: Customer?, clientType: String?) {
        chatUser = toIMUser(customer, clientType)
    }
    /**
     * Copies uuid, name and avatar as they are, without the avatar formatting that IMOrder's
     * builders apply; a null customer gives a null chat user.
     */
    private fun toIMUser(customer: Customer?, clientType: String?): IMUser? {
        customer ?: return null
        val data = IMUser()
        data.uid = customer.uuid
        data.user_name = customer.name
        data.avatar = customer.avatar
        data.client_type = clientType
        return data
    }
    fun getChatUserInfo(): IMUser? {
        return chatUser
    }
    fun getInvitationUserList(): MutableList<IMUser>? {
        return invitationUser
    }

    /**
     * Creates the list if it is null, then appends one entry per call, so two calls leave two
     * customer-service entries.
     */
    fun initInvitationCustomerService() {
        if (canInvitationCustomerService) {
            if (invitationUser == null) {
                invitationUser = mutableListOf()
            }
            invitationUser?.add(buildCustomerServiceUser())
        }
    }

    /**
     * Only user_type is set, to 2; uid, name and avatar keep IMUser's defaults.
     */
    private fun buildCustomerServiceUser(): IMUser {
        return IMUser().apply {
            this.user_type = 2
        }
    }

    fun isFromPushMessage() = from == FROM_PUSH

    /**
     * The chat user of an order's chat: its customer, or its store (canInvitationUser /
     * canInvitationStore).
     */
    fun updateChatUserId(imOrder: IMOrder?) {
        imOrder ?: return
        // The customer wins when both flags are set; a null builder result replaces chatUser with
        // null, while with neither flag set the old value stays.
        chatUser = if (canInvitationUser) imOrder.buildInvitationUser() else if (canInvitationStore) imOrder.buildInvitationStore() else chatUser
    }
}

package com.obvoro.cl.lawyer.chat.chatlist

import com.obvoro.cl.lawyer.base.BaseModel

class ChatListModel : BaseModel()

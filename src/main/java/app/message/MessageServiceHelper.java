/*
 * Gives Java code static access to the message service: it reads the messageKey constant and
 * forwards a message to the companion's sendMessage.
 */
package app.message;

import cn.com.elrotor.mobile.common.services.IMessageService;

import org.jetbrains.annotations.NotNull;

public final class  MessageServiceHelper {
    public static @NotNull String getMessageKey(){
      return IMessageService.messageKey;

    }

    public static void sendMessage(@NotNull String message){
      IMessageService.Companion.sendMessage(message);

    }
}

package com.welvinia.tokenenchant.event;

import com.welvinia.tokenenchant.api.TokenHandlerType;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when a player's token balance changes.
 * 
 */
public class TETokenChangeEvent extends Event implements Cancellable {

  private final static HandlerList HANDLER_LIST = new HandlerList();

  private final double oldTokenValue;
  private double newTokenValue;
  private final TokenHandlerType type;
  private final OfflinePlayer offlinePlayer;

  protected boolean cancelled;

  /**
   * Event for when tokens are changed in a player balance.
   * 
   * @param oplayer player
   * @param oldTokenValue the old token value
   * @param newTokenValue the new token value.
   * @param type of {@link TokenHandlerType} source
   */
  public TETokenChangeEvent(
      OfflinePlayer oplayer,
      double oldTokenValue,
      double newTokenValue,
      TokenHandlerType type) {

    this.offlinePlayer = oplayer;
    this.oldTokenValue = oldTokenValue;
    this.newTokenValue = newTokenValue;

    this.type = type;
  }

  /** @return the offlinePlayer involved */
  public OfflinePlayer getOfflinePlayer() {
    return this.offlinePlayer;
  }

  /** @return the oldTokenValue */
  public double getOldTokenValue() {
    return this.oldTokenValue;
  }

  /** @return the newTokenValue */
  public double getNewTokenValue() {
    return this.newTokenValue;
  }

  /**
   * Replaces the value returned by {@link #getNewTokenValue()}.
   * 
   * @param newValue new value
   * @return old value
   */
  public double setNewTokenValue(double newValue) {
    double oldValue = this.newTokenValue;
    this.newTokenValue = newValue;

    return oldValue;
  }

  /** @return TokenHandlerType */
  public TokenHandlerType getType() {
    return this.type;
  }

  @Override
  public @NotNull HandlerList getHandlers() {
    return HANDLER_LIST;
  }

  /**
   * Gets a list of handlers handling this event.
   * 
   *
   * @return A list of handlers handling this event.
   */
  public static HandlerList getHandlerList() {
    return HANDLER_LIST;
  }

  @Override
  public boolean isCancelled() {
    return this.cancelled;
  }

  @Override
  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}

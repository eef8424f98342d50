/*
 * Declares no members; TablePacket uses the t2sdk CommonDataset of the same name instead.
 */
package com.wellebex.armo.sdk.common.busi;

public class CommonDataset
{
}

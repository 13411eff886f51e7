/*
 * Run input "bind:<xydid>": the family's phone scans the box's QR code, so the API server
 * stand-in marks that box bound.
 */
package com.galneren.xiaoitv.host;

public class BindInput implements Host.Input {
    @Override
    public void apply(Host host, String args) {
        host.server.markBound(args.trim());
    }
}

/*
 * Describes a React Native UI event that carries a selected page position for the view with the
 * given tag, reported to JS as topPageSelected.
 */
package com.brivitro.framework.zrn.components.brick.viewpager.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageSelectedEvent(tag: Int,private val mPosition: Int) : Event<PageSelectedEvent>(tag) {
    override fun getEventName(): String {
        return EVENT_NAME
    }

    private fun serializeEventData(): WritableMap {
        val eventData: WritableMap = Arguments.createMap()
        eventData.putInt("position", mPosition)
        return eventData
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        // viewTag comes from the constructor's tag, so the event reaches that view's JS handler
        // with a map of the form {position}.
        rctEventEmitter.receiveEvent(viewTag, eventName, serializeEventData())
    }

    companion object {
        const val EVENT_NAME = "topPageSelected"
    }
}

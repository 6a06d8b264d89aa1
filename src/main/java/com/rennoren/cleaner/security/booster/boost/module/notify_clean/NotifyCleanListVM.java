/*
 * Edits the notification list held by NotifyListenerService for the list screen, and keeps an
 * empty-state flag and the summary notification in step with it. Both edits change the service's
 * list in place under the service's lock, then post the same list again so observers such as the
 * list screen redraw.
 */
package com.rennoren.cleaner.security.booster.boost.module.notify_clean;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.model.entity.NotifyCleanItem;
import com.rennoren.cleaner.security.booster.boost.manager.BoostNotifier;
import com.rennoren.cleaner.security.booster.boost.service.NotifyListenerService;

public class NotifyCleanListVM extends AndroidViewModel {

	/**
	 * Starts true, so the screen counts as empty until the service's first list arrives.
	 */
	private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(true);

	public NotifyCleanListVM(@NonNull Application application) {
		super(application);
	}

	/**
	 * Also clears every pending intent, then cancels the summary notification.
	 */
	public void clearAll(NotifyListenerService service) {
		NotifyCleanHelper.deleteAllNotifyItems();
		synchronized (service.getLock()) {
			service.getNotifications().getValue().clear();
			service.getPendingIntents().clear();
			service.getNotifications().postValue(service.getNotifications().getValue());
		}
		BoostNotifier.getInstance().cancelNotification();
		emptyState.postValue(true);
	}

	/**
	 * Returns the removed item's position, or -1 when the item is not in the list. Stored entries
	 * are deleted by package, while only this one item leaves the in-memory list. Afterwards the
	 * summary notification is cancelled when nothing is left, or redrawn from the remaining items.
	 */
	public int removeItem(NotifyCleanItem item, NotifyListenerService service) {
		NotifyCleanHelper.deleteListByPackage(item.getPackageName());
		int index;
		synchronized (service.getLock()) {
			index = service.getNotifications().getValue().indexOf(item);
			if (index >= 0) {
				service.getNotifications().getValue().remove(index);
				service.getNotifications().postValue(service.getNotifications().getValue());
				// Boxing the id selects remove(Object) rather than a removal by position.
				service.getPendingIntents().remove(Integer.valueOf(item.getNotificationId()));
			}
		}
		boolean empty = service.getNotifications().getValue().isEmpty();
		emptyState.postValue(empty);
		if (empty) {
			BoostNotifier.getInstance().cancelNotification();
		} else {
			BoostNotifier.getInstance().showCollectNotification(service.getNotifications().getValue());
		}
		return index;
	}

	public MutableLiveData<Boolean> getEmptyState() {
		return emptyState;
	}
}

package u4;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

// Stand-in for FirebaseUI's ViewModelBase (FirebaseUI is not served here): a view model whose
// operations report their outcome, a Resource, through one live value.
public abstract class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData result = new MutableLiveData();

    public BaseViewModel(Application application) {
        super(application);
    }

    public void setResult(Object resource) {
        result.postValue(resource);
    }
}

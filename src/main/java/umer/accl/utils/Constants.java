package umer.accl.utils;

/**
 * Shared string and number constants; the nested interfaces group them by where they are used.
 */
public interface Constants {

    String DOWNLOAD = "Download";
    String CANCEL = "Cancel";

    String BENEFICIARY_DOCUMENT_IN_PROGRESS = "In Process...";
    String YES = "Yes";
    String NO = "No";
    String OK = "Ok";

    String YOU_LOGGED_IN_ANOTHER_DEVICE = "You have logged in into another device.";
    String YOUR_SESSION_HAS_EXPIRED = "Your session has expired, please login again.";

    /**
     * This interface defines the keys for the two api calling method
     * GET method and POST method
     */
    interface ApiMethods {

        /**
         * These numbers select the HTTP method, so changing them changes which request is sent.
         */
        int GET_METHOD = 0;
        int POST_METHOD = 1;
    }

    /**
     * Api call method constants
     */
    interface RetrofitMethodConstants {

    }

    /**
     * The Constants related to Response Keys Returned By Server
     */
    interface RetrofitResponseKeys {
        /**
         * These must match the field names the server uses in its JSON responses.
         */
        String ERROR = "error";
        String RESULT = "result";


    }

    /**
     * Validation messages for selecting pain level, duration and date
     */
    interface SelectPainLevelValidationMessages {

        String SELECT_PAIN_LEVEL = "Please select pain level";
        String SELECT_DURATION = "Please select Duration";
        String SELECT_DATE = "Please select Date";

    }

    /**
     * Keys for all ProgressDialog Messages
     */
    interface ProgressDialogMessages {

        String LOADING_DIALOG_MESSAGE = "Loading...";

    }

    /**
     * Keys for all Toast Messages
     */
    interface ToastMessages {

        /**
         * The mixed case in this name is kept as is, since callers refer to it by this name.
         */
        String No_Internet_Connection_Message = "Please check your internet connection";
        String RESET_PASSWORD_SUCCESSFULLY = "Password has been changed successfully";


    }

    /**
     * Keys for all Exit App Messages
     */
    interface ExitAppKeys {

        String EXIT_MESSAGE = "Are you sure you want to exit?";
        String LOGOUT_MESSAGE = "Are you sure you want to logout?";

        /**
         * These repeat the top-level YES and NO so exit dialogs can be reworded on their own.
         */
        String YES = "Yes";
        String NO = "No";

    }
}
